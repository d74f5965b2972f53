/*
 * Builds the app's dependency graph by hand in three nested scopes: AppComponent holds app-wide
 * providers, ActivityComponentImpl is built from an AppComponent plus activity inputs, and
 * ChildComponentImpl is built from an ActivityComponentImpl plus a ViewHost. Each constructor
 * creates providers in dependency order, passing earlier providers into the factories of later
 * ones and wrapping most of them in SingleProvider.of. Child scopes read their parent's public
 * fields directly, so a parent must be fully constructed before a child is made from it. Two
 * DelegateProvider holders in the activity scope are handed out empty and filled at the end of its
 * constructor, which lets providers that depend on the Api and the Api itself be wired together.
 */
package app.component;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import analytics.Analytics;

import cache.Cache;

import com.google.android.play.core.assetpacks.z0_2;

import core.Api;
import core.ApiFactory;
import core.Client;
import core.ClientDefaultsFactory;
import core.Converter;
import core.ConverterFactoryProvider;
import core.Feed;
import core.Owner;
import core.OwnerProvider;
import core.ParsedView;
import core.Parser;
import core.ParserFactory;
import core.RawHttpResponse;
import core.RequestQueueFactory;
import core.Ticker;
import core.TickerFactory;
import core.Tracker;
import core.TrackerFactory;
import core.ViewHost;

import data.Coordinator;
import data.CoordinatorFactory;
import data.DataStore;
import data.DataStoreFactory;
import data.EncoderFactory;
import data.Listener;
import data.Mapper;
import data.MapperFactory;
import data.NotifierFactory;
import data.Report;
import data.ReportBuilder;
import data.ReportFactory;
import data.Repository;
import data.RepositoryFactory;
import data.RepositoryProvider;
import data.Schedule;
import data.ScheduleFactory;
import data.SessionHandler;
import data.SessionHandlerFactory;
import data.Subscriber;
import data.Timeline;
import data.TimelineState;

import di.DelegateProvider;
import di.InstanceProvider;
import di.SingleProvider;

import factory.ClientFactory;
import factory.FeedFactory;
import factory.TransportFactory;

import inject.Provider;

import job.Job;
import job.JobFactory;
import job.JobScheduler;
import job.JobSchedulerFactory;

import lifecycle.LifecycleHandler;
import lifecycle.Worker;

import media.MediaSource;
import media.MediaSourceFactory;

import modules.ActivityModule;
import modules.AppModule;
import modules.AuthModule;
import modules.Binding;
import modules.CacheModule;
import modules.DataModule;
import modules.FlagModule;
import modules.NetworkFactory;
import modules.NetworkModule;
import modules.SessionModule;
import modules.SettingsModule;
import modules.SharedModule;
import modules.StorageModule;
import modules.ValueModule;

import observe.Observer;
import observe.ObserverFactory;

import poll.Poller;
import poll.PollerFactory;

import render.RenderController;
import render.RenderSession;
import render.Renderer;

import resolve.Resolver;
import resolve.ResolverFactory;
import resolve.TypeResolver;
import resolve.TypeResolverFactory;

import route.Router;
import route.RouterFactory;

import session.Session;

import source.DataSink;
import source.DataSource;
import source.DataSourceFactory;

import store.SessionStore;
import store.SessionStoreFactory;

import stream.Stream;

import view.ViewState;

/**
 * App scope: holds the root module and the providers that ActivityComponentImpl reads from its
 * parent argument.
 */
public final class AppComponent {

    public AppComponent(AppModule module, Context context) {
        this.module = module;
        // The context is wrapped in an InstanceProvider so it can be fed to CacheProviderFactory
        // alongside cacheModule like any other provider input.
        InstanceProvider contextProvider = InstanceProvider.of(context);
        CacheModule cacheModule = new CacheModule(module, 0);
        cacheProvider = SingleProvider.of(new CacheProviderFactory(contextProvider, cacheModule, 0));
        sessionProvider = SingleProvider.of(new SessionModule(module, 0));
        // Kept as a field because ActivityComponentImpl hands parent.networkFactory,
        // parent.sessionProvider and parent.mediaProvider to its analyticsProvider.
        this.networkFactory = new NetworkFactory(module, 0);
        // Assigned to the field and to a local in one step so the same provider reaches both
        // SettingsProvider below and the activity scope.
        Provider mediaProvider = this.mediaProvider = SingleProvider.of(MediaSourceFactory.Holder.INSTANCE);
        // Kept on the component because the activity scope's feedProvider takes
        // parent.settingsFactory.
        SettingsModule settingsFactory = this.settingsFactory = new SettingsModule(module, 3);
        // The provider is built but not kept.
        SingleProvider.of(new SettingsProvider(this.networkFactory, sessionProvider, mediaProvider, settingsFactory));
        Provider moduleProvider = SingleProvider.of(new z0_2(module, 3));
        // The z0_2 provider made from the module with 3 feeds WorkerProvider, and the resulting
        // workerProvider is what the activity scope's viewModelProvider receives.
        workerProvider = SingleProvider.of(new WorkerProvider(moduleProvider, 0));
    }

    public final AppComponent appComponent = this;

    public final AppModule module;

    /**
     * Read by the activity scope's repositoryProvider.
     */
    public Provider<Cache> cacheProvider;

    public Provider<Session> sessionProvider;

    public NetworkFactory networkFactory;

    public Provider<MediaSource> mediaProvider;

    public SettingsModule settingsFactory;

    /**
     * Passed as the third input of the activity scope's FactoryProvider with id 0, where it
     * becomes the Worker of a LifecycleImpl.
     */
    public Provider<Worker> workerProvider;

    /**
     * Activity scope: each instance holds its own providers, built from an AppComponent, an
     * ActivityModule, a themed context and its theme id.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Order matters: a field must be assigned before the next factory that takes it, so moving
         * a line above its inputs would pass a still-null field into that factory; only
         * scopeHolder and lazyHolder are handed out before they are filled.
         */
        public ActivityComponentImpl(AppComponent parent, ActivityModule module, ContextThemeWrapper contextWrapper, Integer theme, Binding binding) {
            this.module = module;
            this.binding = binding;
            wrapperProvider = InstanceProvider.of(contextWrapper);
            InstanceProvider themeProvider = InstanceProvider.of(theme);
            z0_2 flagProvider = new z0_2(module, 2);
            // ContextWrapperProvider returns an AnimatedContextWrapper when flagProvider yields
            // true and a plain ContextThemeWrapper otherwise, both with the theme given to this
            // scope.
            this.contextProvider =
                    SingleProvider.of(new ContextWrapperProvider(wrapperProvider, themeProvider, flagProvider));
            this.authModule = new SharedModule(module, 1);
            FlagModule flagModule =
                    new FlagModule(module, 2);
            ValueModule valueModule =
                    new ValueModule(module);
            // NullableFactory yields a Lifecycle from valueModule's builder when flagModule gives
            // true and null otherwise, so the FactoryProvider below can receive a null Lifecycle.
            Provider lifecycleOrNullProvider =
                    SingleProvider.of(new NullableFactory(flagModule, valueModule));
            // FactoryProvider with id 0 returns a LifecycleImpl over that lifecycle and the app's
            // worker when authModule yields true, else a NoopLifecycle.
            this.viewModelProvider =
                    SingleProvider.of(new FactoryProvider(this.authModule, lifecycleOrNullProvider, parent.workerProvider, 0));
            this.ownerProvider =
                    SingleProvider.of(OwnerProvider.Holder.INSTANCE);
            this.converterProvider =
                    SingleProvider.of(new ConverterFactoryProvider(this.contextProvider, this.viewModelProvider, this.ownerProvider));
            this.moduleHolder =
                    new z0_2(module, 1);
            // Empty for now; sessionStoreProvider and resolverProvider take it, and it only gets
            // lazyProvider as its delegate at the end of the constructor.
            this.lazyHolder =
                    new DelegateProvider<>();
            this.settingsModule =
                    new SettingsModule(module, 1);
            this.storageModule =
                    new StorageModule(module, 0);
            this.networkHelper =
                    new NetworkModule(module, 1);
            this.preferenceHelper =
                    new FlagModule(module, 0);
            SettingsModule repositorySettings = new SettingsModule(module, 2);
            DataModule repositoryData = new DataModule(module, 3);
            this.repositoryProvider =
                    SingleProvider.of(new RepositoryFactory(parent.cacheProvider, repositorySettings, repositoryData, 0));
            // Request queue built from storage, network, preference and the repository; its only
            // consumer here is clientProvider.
            Provider requestQueueProvider =
                    SingleProvider.of(new RequestQueueFactory(storageModule, networkHelper, preferenceHelper, this.repositoryProvider));
            ClientDefaultsFactory clientDefaults = ClientDefaultsFactory.Holder.INSTANCE;
            // ClientFactory with 1 on this queue; the same class with 0 builds
            // streamClientProvider from the stream inputs further down, and getClient returns this
            // provider's result.
            this.clientProvider =
                    SingleProvider.of(new ClientFactory(clientDefaults, requestQueueProvider, 1));
            Provider requestProvider =
                    SingleProvider.of(new NetworkFactory(moduleHolder, 1));
            this.cacheModule =
                    new z0_2(module, 0);
            this.cacheStore =
                    new StorageModule(module, 1);
            // FactoryProvider with id 1 makes a RawHttpResponse from requestProvider's
            // HttpRequest, cacheModule's ResponseConfig and cacheStore's List.
            this.cachePoolProvider =
                    SingleProvider.of(new FactoryProvider(requestProvider, cacheModule, cacheStore, 1));
            this.sessionStoreProvider =
                    SingleProvider.of(new SessionStoreFactory(lazyHolder, settingsModule, clientProvider, cachePoolProvider));
            this.pollerProvider =
                    SingleProvider.of(new PollerFactory(cacheStore, 0));
            NetworkModule timelineNetwork =
                    new NetworkModule(module, 2);
            DataModule timelineData =
                    new DataModule(module, 2);
            this.clockModule =
                    new FlagModule(module, 1);
            // The timeline is shared by timelineStateProvider, scheduleProvider, routerProvider
            // and coordinatorProvider.
            this.timelineProvider =
                    SingleProvider.of(new RepositoryProvider(preferenceHelper, storageModule, repositoryProvider, timelineNetwork, timelineData, clockModule));
            this.timelineStateProvider =
                    SingleProvider.of(new PollerFactory(timelineProvider, 1));
            Provider clockProvider = SingleProvider.of(new StorageModule(clockModule, 3));
            // dataStoreProvider feeds most providers after this point, including session handler,
            // report, mapper, observer, schedule, router, coordinator, notifier and encoder, so it
            // has to exist before all of them.
            this.dataStoreProvider =
                    SingleProvider.of(new DataStoreFactory(moduleHolder, sessionStoreProvider, pollerProvider, timelineStateProvider, clockProvider));
            this.sharedModule =
                    new SharedModule(module, 0);
            AuthModule trackerAuth =
                    new AuthModule(module, 0);
            this.trackerProvider =
                    SingleProvider.of(new TrackerFactory(sharedModule, trackerAuth));
            AuthModule sessionAuth =
                    new AuthModule(module, 1);
            this.sessionHandlerProvider =
                    SingleProvider.of(new SessionHandlerFactory(dataStoreProvider, trackerProvider, moduleHolder, sessionAuth));
            this.typeResolverProvider =
                    SingleProvider.of(TypeResolverFactory.Holder.INSTANCE);
            this.resolverProvider =
                    SingleProvider.of(new ResolverFactory(typeResolverProvider, lazyHolder));
            // Second empty holder: report, mapper, observer, schedule and coordinator providers
            // take it, while apiProvider in turn takes those providers, so the Api and its parts
            // depend on each other and the holder lets them be wired before apiProvider exists.
            this.scopeHolder =
                    new DelegateProvider<>();
            this.dataSourceProvider =
                    SingleProvider.of(DataSourceFactory.Holder.INSTANCE);
            this.reportProvider =
                    SingleProvider.of(new ReportFactory(dataStoreProvider, converterProvider, resolverProvider, typeResolverProvider, scopeHolder, dataSourceProvider));
            this.reportBuilderProvider =
                    SingleProvider.of(new CacheModule(dataStoreProvider, 1));
            NetworkModule feedNetwork =
                    new NetworkModule(module, 0);
            this.feedProvider =
                    SingleProvider.of(new FeedFactory(feedNetwork, parent.settingsFactory, 1));
            // subscriberProvider and listenerProvider get the same three inputs through different
            // factories; FactoryProvider with id 2 ends in its default branch and builds a
            // Listener with moduleHolder as the Environment.
            this.subscriberProvider =
                    SingleProvider.of(new ListenerFactory(dataStoreProvider, moduleHolder, feedProvider, 2));
            this.listenerProvider =
                    SingleProvider.of(new FactoryProvider(dataStoreProvider, moduleHolder, feedProvider, 2));
            this.mapperProvider =
                    SingleProvider.of(new MapperFactory(dataStoreProvider, resolverProvider, typeResolverProvider, scopeHolder));
            this.observerProvider =
                    SingleProvider.of(new ObserverFactory(dataStoreProvider, converterProvider, scopeHolder, typeResolverProvider));
            this.scheduleProvider =
                    SingleProvider.of(new ScheduleFactory(dataStoreProvider, converterProvider, scopeHolder, typeResolverProvider, timelineProvider));
            Provider sessionStateProvider =
                    SingleProvider.of(new SessionModule(sharedModule, 1));
            this.routerProvider =
                    SingleProvider.of(new RouterFactory(dataStoreProvider, converterProvider, viewModelProvider, sessionStateProvider, timelineProvider, storageModule, clientProvider, typeResolverProvider, contextProvider));
            this.dataModule =
                    new DataModule(module, 1);
            this.schedulerProvider =
                    SingleProvider.of(JobSchedulerFactory.Holder.INSTANCE);
            this.coordinatorProvider =
                    SingleProvider.of(new CoordinatorFactory(dataStoreProvider, converterProvider, scopeHolder, dataModule, schedulerProvider, timelineProvider, storageModule, clientProvider, dataSourceProvider));
            SettingsModule notifierSettings = new SettingsModule(module, 0);
            this.notifierFactory =
                    new NotifierFactory(dataStoreProvider, notifierSettings, cacheModule, pollerProvider);
            this.pollerFactory =
                    new PollerFactory(dataStoreProvider, 2);
            Provider transportProvider = SingleProvider.of(TransportFactory.Holder.INSTANCE);
            // streamProvider feeds both streamFeedProvider and streamClientProvider, which in turn
            // reach encoderFactory and storeProvider.
            this.streamProvider =
                    SingleProvider.of(new ListenerFactory(transportProvider, preferenceHelper, dataSourceProvider, 1));
            Provider streamFeedProvider =
                    SingleProvider.of(new FeedFactory(dataSourceProvider, streamProvider, 0));
            this.retryModule =
                    new DataModule(module, 0);
            this.encoderFactory =
                    new EncoderFactory(dataStoreProvider, storageModule, sharedModule, streamFeedProvider, dataSourceProvider, retryModule);
            Provider streamClientProvider = SingleProvider.of(new ClientFactory(dataSourceProvider, streamProvider, 0));
            Provider storeProvider =
                    SingleProvider.of(new RepositoryFactory(dataStoreProvider, trackerProvider, streamClientProvider, 1));
            // apiProvider gathers sixteen inputs; several of them already hold scopeHolder, which
            // is why the Api is reached through that holder rather than directly.
            Provider apiProvider =
                    SingleProvider.of(new ApiFactory(ownerProvider, sessionHandlerProvider, reportProvider, reportBuilderProvider, subscriberProvider, listenerProvider, mapperProvider, observerProvider, scheduleProvider, routerProvider, coordinatorProvider, notifierFactory, pollerFactory, encoderFactory, storeProvider, pollerProvider));
            // A delegate may only be set once.
            if (scopeHolder.delegate != null) {
                throw new IllegalStateException();
            }
            // From here the holder is backed by apiProvider, so getApi and every provider given
            // scopeHolder earlier reach the same Api source.
            scopeHolder.delegate = apiProvider;
            // Built from converterProvider and the now-filled scopeHolder, then set as
            // lazyHolder's delegate, which sessionStoreProvider and resolverProvider have held
            // since they were built.
            Provider lazyProvider =
                    SingleProvider.of(new CacheProviderFactory(converterProvider, scopeHolder, 1));
            if (lazyHolder.delegate != null) {
                throw new IllegalStateException();
            }
            lazyHolder.delegate = lazyProvider;
            this.jobProvider =
                    SingleProvider.of(new JobFactory(dataModule, schedulerProvider, 0));
            // Analytics comes only from the app scope's networkFactory, sessionProvider and
            // mediaProvider.
            this.analyticsProvider =
                    SingleProvider.of(new ListenerFactory(parent.networkFactory, parent.sessionProvider, parent.mediaProvider, 0));
            // Built from the themed context given to this scope.
            this.renderScriptProvider =
                    SingleProvider.of(new FlagModule(wrapperProvider, 3));
            // Read by ChildComponentImpl, which passes it to its renderControllerProvider.
            this.uiModule =
                    new StorageModule(module, 2);
        }

        /**
         * Goes through scopeHolder because apiProvider is only a constructor local; the cast holds
         * because the delegate set in the constructor is apiProvider.
         */
        public final Api getApi() {
            return (Api) scopeHolder.get();
        }

        public final Job getJob() {
            return jobProvider.get();
        }

        public final Client getClient() {
            return clientProvider.get();
        }

        public final ActivityComponentImpl activityComponent = this;

        public final ActivityModule module;

        public final Binding binding;

        /**
         * Kept so renderScriptProvider here and ChildComponentImpl's parsedViewProvider can both
         * use the themed context.
         */
        public InstanceProvider wrapperProvider;

        public Provider<Context> contextProvider;

        public SharedModule authModule;

        public Provider<LifecycleHandler> viewModelProvider;

        public Provider<Owner> ownerProvider;

        public Provider<Converter> converterProvider;

        /**
         * Passed to requestProvider and to the data store, session handler, subscriber and
         * listener providers.
         */
        public z0_2 moduleHolder;

        public DelegateProvider lazyHolder;

        public SettingsModule settingsModule;

        public StorageModule storageModule;

        public NetworkModule networkHelper;

        public FlagModule preferenceHelper;

        public Provider<Repository> repositoryProvider;

        public Provider<Client> clientProvider;

        public z0_2 cacheModule;

        public StorageModule cacheStore;

        public Provider<RawHttpResponse> cachePoolProvider;

        public Provider<SessionStore> sessionStoreProvider;

        public Provider<Poller> pollerProvider;

        public FlagModule clockModule;

        public Provider<Timeline> timelineProvider;

        public Provider<TimelineState> timelineStateProvider;

        public Provider<DataStore> dataStoreProvider;

        public SharedModule sharedModule;

        public Provider<Tracker> trackerProvider;

        public Provider<SessionHandler> sessionHandlerProvider;

        public Provider<TypeResolver> typeResolverProvider;

        public Provider<Resolver> resolverProvider;

        /**
         * Also read by ChildComponentImpl for its renderer and render scope providers.
         */
        public DelegateProvider scopeHolder;

        public Provider<DataSource> dataSourceProvider;

        public Provider<Report> reportProvider;

        public Provider<ReportBuilder> reportBuilderProvider;

        public Provider<Feed> feedProvider;

        public Provider<Subscriber> subscriberProvider;

        public Provider<Listener> listenerProvider;

        public Provider<Mapper> mapperProvider;

        public Provider<Observer> observerProvider;

        public Provider<Schedule> scheduleProvider;

        public Provider<Router> routerProvider;

        public DataModule dataModule;

        public Provider<JobScheduler> schedulerProvider;

        public Provider<Coordinator> coordinatorProvider;

        public NotifierFactory notifierFactory;

        public PollerFactory pollerFactory;

        public Provider<Stream> streamProvider;

        public DataModule retryModule;

        public EncoderFactory encoderFactory;

        public Provider<Job> jobProvider;

        public Provider<Analytics> analyticsProvider;

        public Provider<RenderScript> renderScriptProvider;

        public StorageModule uiModule;
    }

    /**
     * View scope made from a finished ActivityComponentImpl and a ViewHost; it adds view-level
     * providers on top of the parent's.
     */
    public static final class ChildComponentImpl implements ChildComponent {

        public ChildComponentImpl(ActivityComponentImpl parent, ViewHost viewHost) {
            this.parent = parent;
            this.parserProvider =
                    SingleProvider.of(ParserFactory.Holder.INSTANCE);
            this.parsedViewProvider =
                    SingleProvider.of(new JobFactory(parent.wrapperProvider, parserProvider, 1));
            // The ViewHost is wrapped so it can be given, like other inputs, to the view state,
            // renderer, render scope and render session factories.
            this.viewHostProvider =
                    InstanceProvider.of(viewHost);
            this.viewStateProvider =
                    SingleProvider.of(new ViewScopeFactory(viewHostProvider, parent.cacheModule, parent.pollerProvider, 1));
            // Renderer and renderScopeProvider both take parent.scopeHolder, which the parent's
            // constructor has already filled with apiProvider.
            this.rendererProvider =
                    SingleProvider.of(new FeedFactory(viewHostProvider, parent.scopeHolder, 2));
            Provider renderScopeProvider =
                    SingleProvider.of(new CacheProviderFactory(viewHostProvider, parent.scopeHolder, 2));
            // Combines the parent's uiModule with this scope's renderer and render scope.
            this.renderControllerProvider =
                    SingleProvider.of(new ViewScopeFactory(parent.uiModule, rendererProvider, renderScopeProvider, 0));
            this.renderSessionProvider =
                    SingleProvider.of(new WorkerProvider(viewHostProvider, 1));
            this.tickerProvider =
                    SingleProvider.of(TickerFactory.Holder.INSTANCE);
            // The data sink takes the parent's dataSourceProvider and retryModule plus this
            // scope's ticker.
            this.dataSinkProvider =
                    SingleProvider.of(new ListenerFactory(parent.dataSourceProvider, parent.retryModule, tickerProvider, 3));
        }

        public final ActivityComponentImpl parent;

        public Provider<Parser> parserProvider;

        public Provider<ParsedView> parsedViewProvider;

        public InstanceProvider viewHostProvider;

        public Provider<ViewState> viewStateProvider;

        public Provider<Renderer> rendererProvider;

        public Provider<RenderController> renderControllerProvider;

        public Provider<RenderSession> renderSessionProvider;

        public Provider<Ticker> tickerProvider;

        public Provider<DataSink> dataSinkProvider;
    }
}
