/*
 * Observer that puts the observed air conditioner entity's name in the control screen's toolbar
 * title.
 */
package app.listeners;

import airconditioner.acremote.control.ui.control.ControlFragment;

import androidx.lifecycle.Observer;

import entity.AirConditionerEntity;

import ui.binding.ControlBinding;

public final class TitleObserver implements Observer {
    public final ControlFragment fragment;

    public TitleObserver(ControlFragment controlFragment) {
        this.fragment = controlFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AirConditionerEntity airConditionerEntity = (AirConditionerEntity) obj;
        // A null entity leaves the current title unchanged, so this observer can run before any
        // remote is set.
        if (airConditionerEntity != null) {
            ((ControlBinding) fragment.binding).toolbar.setTitle(airConditionerEntity.name);
        }
    }
}
