/*
 * Holds the stored air conditioner entries for the main screen as LiveData and reloads them from
 * the database on request.
 */
package app.ui.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.airconditioner.dao.AirConditionerDao;

import entity.AirConditionerEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class EntryListViewModel extends ViewModel {
    public final AirConditionerDao dao = AirCondDataBase.Companion.getInstance(App.instance).airConditionerDao();
    /**
     * Created without an initial value, so getValue() returns null until something sets it.
     */
    public final MutableLiveData<List<AirConditionerEntity>> entries = new MutableLiveData<>();

    // Queries all entries in the background and delivers them on the main thread.
    public final void loadEntries() {
        // With delayError set to false, an error from the query is delivered ahead of any results
        // still queued for the main thread.
        dao.getAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, Observable.bufferSize())
                .subscribe(new LoadEntriesConsumer(this, 0));
    }
}
