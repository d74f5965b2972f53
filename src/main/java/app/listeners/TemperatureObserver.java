/*
 * Observer for the control screen's temperature. With an IR emitter present it sends the view
 * model's current temperature as the command code, then shows the observed value in the
 * temperature text.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import androidx.lifecycle.Observer;

import di.IrRemoteUtils;

import ui.binding.ControlBinding;

public final class TemperatureObserver implements Observer {
    public final ControlFragment fragment;

    public TemperatureObserver(ControlFragment controlFragment) {
        this.fragment = controlFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer temperature = (Integer) obj;
        if (IrRemoteUtils.getIrManager(App.instance).hasIrEmitter()) {
            ControlViewModel controlViewModel = fragment.viewModel;
            // The temperature itself is the code, so 24 sends 24, with no offset, unlike the fan
            // and mode commands.
            IrRemoteUtils.sendCommand(App.instance, IrRemoteUtils.buildCommand(controlViewModel.remote.getValue().conf, controlViewModel.temperature.getValue().intValue()));
        }
        ((ControlBinding) fragment.binding).temperatureText.setText(String.valueOf(temperature));
    }
}
