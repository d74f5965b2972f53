/*
 * Observer for the control screen's mode string. When the device has an IR emitter it first sends
 * the matching command, then it sets the mode label's icon and text on the ControlFragment's
 * binding. The command and the label each choose among the same three cases: DRY_HEAT, COOLING and
 * anything else.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import androidx.lifecycle.Observer;

import di.IrRemoteUtils;

import ui.binding.ControlBinding;

public final class ModeObserver implements Observer{
    public final ControlFragment fragment;

    public ModeObserver(ControlFragment controlFragment) {
        this.fragment = controlFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String mode = (String) obj;
        if (IrRemoteUtils.getIrManager(App.instance).hasIrEmitter()) {
            ControlViewModel controlViewModel = fragment.viewModel;
            // The command is built from viewModel.mode, while the label below is built from the
            // observed mode.
            int conf = controlViewModel.remote.getValue().conf;
            String value = controlViewModel.mode.getValue();
            // mode codes: cooling 1, dry/heat 2, anything else 3
            int modeCode = 2;
            if (!value.equals("DRY_HEAT")) {
                if (!value.equals("COOLING")) {
                    modeCode = 3;
                } else {
                    modeCode = 1;
                }
            }
            // COOLING sends 251, DRY_HEAT sends 252, and FAN sends 253.
            IrRemoteUtils.sendCommand(App.instance, IrRemoteUtils.buildCommand(conf, 250 + modeCode));
        }
        // The label uses the observed value, not viewModel.mode. Any mode other than DRY_HEAT and
        // COOLING, FAN included, gets the first icon and text pair.
        if (!mode.equals("DRY_HEAT")) {
            if (!mode.equals("COOLING")) {
                ((ControlBinding) fragment.binding).modeText.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231117), null, null);
                ((ControlBinding) fragment.binding).modeText.setText(2132017388);
                return;
            } else {
                ((ControlBinding) fragment.binding).modeText.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231067), null, null);
                ((ControlBinding) fragment.binding).modeText.setText(2132017330);
                return;
            }
        }
        ((ControlBinding) fragment.binding).modeText.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(2131231118), null, null);
        ((ControlBinding) fragment.binding).modeText.setText(2132017349);
    }
}
