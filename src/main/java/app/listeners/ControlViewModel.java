package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.db.AirCondDataBase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.airconditioner.dao.AirConditionerDao;

import entity.AirConditionerEntity;

public final class ControlViewModel extends ViewModel
{
    /**
     * The DAO is fetched when the view model is constructed.
     */
    public final AirConditionerDao dao = AirCondDataBase.Companion.getInstance(App.instance).airConditionerDao();

    /**
     * Starting state: power off, not dismissed, COOLING, fan speed 3, temperature 24, swing off.
     */
    public final MutableLiveData<Boolean> powerOn = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> isDismiss = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> mode = new MutableLiveData<>("COOLING");
    public final MutableLiveData<Integer> fanSpeed = new MutableLiveData<>(3);
    public final MutableLiveData<Integer> temperature = new MutableLiveData<>(24);
    public final MutableLiveData<Boolean> swingOn = new MutableLiveData<>(Boolean.FALSE);
    /**
     * remote starts with no value. Code that reads remote.getValue().conf throws
     * NullPointerException until a remote is set.
     */
    public final MutableLiveData<AirConditionerEntity> remote = new MutableLiveData<>();
}
