package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import androidx.lifecycle.Observer;

import di.IrRemoteUtils;

/**
 * Observer whose IR command is built only from viewModel.swingOn. The observed Boolean is cast
 * but not used.
 */
public final class SwingIrObserver implements Observer {
    public final ControlFragment fragment;

    public SwingIrObserver(ControlFragment controlFragment) {
        this.fragment = controlFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // Code is 100 plus the swing flag: 100 when off, 101 when on. Nothing is sent on devices
        // without an IR emitter.
        if (IrRemoteUtils.getIrManager(App.instance).hasIrEmitter()) {
            ControlViewModel controlViewModel = fragment.viewModel;
            IrRemoteUtils.sendCommand(App.instance, IrRemoteUtils.buildCommand(controlViewModel.remote.getValue().conf, (controlViewModel.swingOn.getValue().booleanValue() ? 1 : 0) + 100));
        }
    }
}
