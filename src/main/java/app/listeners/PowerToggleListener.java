/*
 * Click listener for the control screen. Kind 0 navigates back. Any other kind toggles the power
 * state, plays feedback and, when an IR emitter exists, sends the power command.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import android.hardware.ConsumerIrManager;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import di.IrRemoteUtils;

public final class PowerToggleListener implements View.OnClickListener {
    public final int kind;
    public final ControlFragment fragment;

    public PowerToggleListener(ControlFragment controlFragment, int kind) {
        this.kind = kind;
        this.fragment = controlFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                fragment.getNavController().popBackStack();
                return;
            default:
                MutableLiveData<Boolean> powerOn = fragment.viewModel.powerOn;
                // The toggle comes before the command is built, so the command reflects the new
                // state, and setting it notifies powerOn's observers. A null power value throws
                // NullPointerException on unboxing.
                powerOn.setValue(!powerOn.getValue().booleanValue());
                ConsumerIrManager irManager = IrRemoteUtils.getIrManager(App.instance);
                IrRemoteUtils.playFeedback(App.instance);
                if (irManager.hasIrEmitter()) {
                    ControlViewModel controlViewModel = fragment.viewModel;
                    // The code is 0 after switching on and 1 after switching off.
                    IrRemoteUtils.sendCommand(App.instance, IrRemoteUtils.buildCommand(controlViewModel.remote.getValue().conf, (controlViewModel.powerOn.getValue().booleanValue() ? 0 : 1) + 0));
                    return;
                }
        }
    }
}
