/*
 * Shared static helpers for the app's screen tests. launch has to run first: it stores the
 * activity that screen() reads and sets up the synchronous execution the other helpers rely on. It
 * swaps the Architecture Components task executor and the RxJava IO scheduler so database work
 * runs on the calling thread. It then marks onboarding as shown, wipes and reseeds the database,
 * and builds MainActivity. idle, click and popup work through Robolectric's main looper and shadow
 * application.
 */
package airconditioner.acremote.control;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import airconditioner.acremote.control.db.AirCondDataBase;
import airconditioner.acremote.control.ui.activites.MainActivity;

import app.airconditioner.dao.AirConditionerDao;

import entity.AirConditionerEntity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the app on its list screen with the database work run in place. */
final class Screens {
    /**
     * Set by launch and read by screen(); it always refers to the most recently launched activity.
     */
    static MainActivity activity;

    static MainActivity launch(String... names) {
        // Disk I/O and main-thread posts both run inline, and isMainThread reports true, so Room
        // and LiveData work finish before the next line of the test.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        // The trampoline scheduler runs queued IO work on the current thread, so database
        // observables emit before launch returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // commit() writes synchronously, so the flag is stored before MainActivity reads it; the
        // tests expect the list screen, not onboarding.
        RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        // The database instance outlives a single test, so its tables are cleared before the new
        // rows are inserted.
        AirCondDataBase.Companion.getInstance(App.instance).clearAllTables();
        // The tests expect the rows to appear in the order the names are given.
        for (String name : names) dao().insert(new AirConditionerEntity(name, 0xff0000ff, 1));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the main looper so list data and navigation posted during setup are applied
        // before the activity is returned.
        idle();
        return activity;
    }

    static AirConditionerDao dao() {
        return AirCondDataBase.Companion.getInstance(App.instance).airConditionerDao();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        // Idles after each click, so navigation, popups and list updates triggered by the click
        // are visible to the next line.
        idle();
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown.
     */
    static Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
