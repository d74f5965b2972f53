package app.ui.listeners2;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.adcolony.sdk.h4_2;

import app.airconditioner.dao.AirConditionerDao;

import entity.AirConditionerEntity;

import java.util.List;

import mainthread.MainSchedulers;
import mainthread.MainThreadScheduler;

import observers.ConsumerObserver;

import operators.ObserveOnStream;
import operators.SubscribeOnStream;

import rx.BufferConfig;
import rx.Stream;
import rx.TaskScheduler;

import schedulers.SchedulerPool;

public final class EntryListViewModel extends ViewModel {
    public final AirConditionerDao dao = AirCondDataBase.Companion.getInstance(App.instance).dao();
    /**
     * Holds null until the first loadEntries result arrives. Code that indexes into getValue()
     * needs that load first.
     */
    public final MutableLiveData<List<AirConditionerEntity>> entries = new MutableLiveData<>();

    // Queries all entries in the background and delivers them on the main thread.
    public final void loadEntries() {
        // Each call subscribes a new query. Results reach LoadEntriesConsumer on the main thread.
        Stream all = this.dao.getAll();
        TaskScheduler taskScheduler = SchedulerPool.background;
        // Fails with NullPointerException before subscribing if either scheduler has not been set.
        if (taskScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        SubscribeOnStream subscribeOnStream = new SubscribeOnStream(all, taskScheduler);
        MainThreadScheduler mainThreadScheduler = MainSchedulers.main;
        if (mainThreadScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = BufferConfig.bufferSize;
        h4_2.b(bufferSize, "bufferSize");
        new ObserveOnStream(subscribeOnStream, mainThreadScheduler, bufferSize).subscribe(new ConsumerObserver(new LoadEntriesConsumer(this, 0)));
    }
}
