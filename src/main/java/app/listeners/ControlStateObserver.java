/*
 * Reacts to LiveData changes on the control screen by updating the ControlFragment's binding, with
 * the kind given at construction choosing the branch in onChanged. Kind 0 takes a Boolean power
 * state. It shows or collapses the readouts, enables or disables the control buttons and swaps the
 * power icon. Any other kind takes an Integer fan speed. It sends the fan speed IR command when
 * the device has an emitter, then swaps the fan icon.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import android.view.View;

import androidx.lifecycle.Observer;

import di.IrRemoteUtils;

import ui.binding.ControlBinding;

public final class ControlStateObserver implements Observer {
    public final int kind;
    public final ControlFragment fragment;

    public ControlStateObserver(ControlFragment controlFragment, int kind) {
        this.kind = kind;
        this.fragment = controlFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // VISIBLE shows the controls and GONE removes them from layout, so power off
                // collapses the group rather than leaving a blank gap.
                Boolean powerOn = (Boolean) obj;
                ((ControlBinding) fragment.binding).powerGroup.setVisibility(powerOn.booleanValue() ? View.VISIBLE : View.GONE);
                ((ControlBinding) fragment.binding).temperatureText.setVisibility(powerOn.booleanValue() ? View.VISIBLE : View.GONE);
                ((ControlBinding) fragment.binding).modeText.setVisibility(powerOn.booleanValue() ? View.VISIBLE : View.GONE);
                ((ControlBinding) fragment.binding).fanSpeedIcon.setVisibility(powerOn.booleanValue() ? View.VISIBLE : View.GONE);
                ((ControlBinding) fragment.binding).power.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(powerOn.booleanValue() ? 2131231082 : 2131231083), null, null);
                ((ControlBinding) fragment.binding).swingButton.setEnabled(powerOn);
                ((ControlBinding) fragment.binding).tempUpButton.setEnabled(powerOn);
                ((ControlBinding) fragment.binding).modeButton.setEnabled(powerOn);
                ((ControlBinding) fragment.binding).tempDownButton.setEnabled(powerOn);
                ((ControlBinding) fragment.binding).fanButton.setEnabled(powerOn);
                return;
            default:
                Integer speed = (Integer) obj;
                // The IR command is sent before the icon update, and without an emitter only the
                // icon changes. Building the command reads remote.getValue().conf, so a remote
                // must already be set.
                if (IrRemoteUtils.getIrManager(App.instance).hasIrEmitter()) {
                    // The command uses the view model's current fanSpeed rather than the observed
                    // value, so with fanSpeed 3 the code built is 203.
                    ControlViewModel controlViewModel = fragment.viewModel;
                    // fan speed commands are offset by 200
                    IrRemoteUtils.sendCommand(App.instance, IrRemoteUtils.buildCommand(controlViewModel.remote.getValue().conf, controlViewModel.fanSpeed.getValue().intValue() + 200));
                }
                // Speeds 1 and 2 each get their own drawable, and every other value, 3 included,
                // gets the third. If the observed Integer is null, unboxing it throws
                // NullPointerException.
                if (speed != 1) {
                    if (speed != 2) {
                        ((ControlBinding) fragment.binding).fanSpeedIcon.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231121), null, null);
                        return;
                    } else {
                        ((ControlBinding) fragment.binding).fanSpeedIcon.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231120), null, null);
                        return;
                    }
                }
                ((ControlBinding) fragment.binding).fanSpeedIcon.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231119), null, null);
                return;
        }
    }
}
