/*
 * Drives the air-conditioner control screen. It builds a view binding for the control layout and
 * loads the remote chosen by the "id" argument into a fragment-scoped ControlViewModel. It then
 * wires that model's LiveData fields to observers and the buttons to click listeners. The view
 * model is created in onCreate, before setupViews and bindObservers dereference it, and binding is
 * read as the ControlBinding that inflateBinding returns.
 */
package airconditioner.acremote.control.ui.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseRemoteFragment;

import ui.binding.ControlBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.listeners.ClickHandler;

import app.listeners.ModeClickListener;
import app.listeners.ControlStateObserver;
import app.listeners.ControlViewModel;
import app.listeners.ModeObserver;
import app.listeners.MultiCallbackAdapter;
import app.listeners.MultiClickListener;
import app.listeners.PowerToggleListener;
import app.listeners.SearchClickListener;
import app.listeners.StepClickListener;
import app.listeners.SwingIrObserver;
import app.listeners.TemperatureObserver;
import app.listeners.TitleObserver;
import app.listeners.ListObserver;

public class ControlFragment extends BaseRemoteFragment {
    public static final int sentinel;

    /**
     * Null until onCreate runs; every later method here reads it without a check.
     */
    public ControlViewModel viewModel;
    public PopupWindow menuPopup;

    static {
        sentinel = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Each required child is looked up in turn, and missingId is set to the ID about to be
        // checked before each lookup, so when the chain stops the exception names the first view
        // not found. For example, if the first TextView exists but the second does not, missingId
        // already holds the second ID when that lookup returns null.
        final View view = inflater.inflate(2131558487, null, false);
        int missingId = 2131361966;
        final TextView tempDownButton = ViewBindings.findChildViewById(view, 2131361966);
        if (tempDownButton != null) {
            missingId = 2131361969;
            final TextView tempUpButton = ViewBindings.findChildViewById(view, 2131361969);
            if (tempUpButton != null) {
                missingId = 2131362014;
                final TextView modeText = ViewBindings.findChildViewById(view, 2131362014);
                if (modeText != null) {
                    missingId = 2131362275;
                    // This LinearLayout is only checked for presence; it is not passed to the
                    // binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362275) != null) {
                        missingId = 2131362476;
                        final TextView modeButton = ViewBindings.findChildViewById(view, 2131362476);
                        if (modeButton != null) {
                            missingId = 2131362477;
                            final TextView powerGroup = ViewBindings.findChildViewById(view, 2131362477);
                            if (powerGroup != null) {
                                missingId = 2131362545;
                                final TextView powerButton = ViewBindings.findChildViewById(view, 2131362545);
                                if (powerButton != null) {
                                    missingId = 2131362705;
                                    final TextView swingButton = ViewBindings.findChildViewById(view, 2131362705);
                                    if (swingButton != null) {
                                        missingId = 2131362725;
                                        final TextView temperatureText = ViewBindings.findChildViewById(view, 2131362725);
                                        if (temperatureText != null) {
                                            missingId = 2131362761;
                                            final MaterialToolbar toolbar = ViewBindings.findChildViewById(view,
                                                    2131362761);
                                            if (toolbar != null) {
                                                missingId = 2131363114;
                                                final View speedBar1 = ViewBindings.findChildViewById(view, 2131363114);
                                                if (speedBar1 != null) {
                                                    missingId = 2131363115;
                                                    final View speedBar2 = ViewBindings.findChildViewById(view, 2131363115);
                                                    if (speedBar2 != null) {
                                                        missingId = 2131363116;
                                                        final View speedBar3 = ViewBindings.findChildViewById(view, 2131363116);
                                                        if (speedBar3 != null) {
                                                            missingId = 2131363117;
                                                            final View speedBar4 = ViewBindings.findChildViewById(view,
                                                                    2131363117);
                                                            if (speedBar4 != null) {
                                                                missingId = 2131363131;
                                                                final TextView fanSpeedIcon = ViewBindings.findChildViewById(view,
                                                                        2131363131);
                                                                if (fanSpeedIcon != null) {
                                                                    missingId = 2131363132;
                                                                    final TextView fanButton = ViewBindings.findChildViewById(view,
                                                                            2131363132);
                                                                    if (fanButton != null) {
                                                                        // Argument order must match the ControlBinding
                                                                        // constructor, since many parameters share the
                                                                        // TextView or View type and a swapped pair would
                                                                        // still compile.
                                                                        return new ControlBinding((ConstraintLayout) view, tempDownButton,
                                                                                tempUpButton, modeText, modeButton, powerGroup, powerButton,
                                                                                swingButton, temperatureText, toolbar, speedBar1, speedBar2,
                                                                                speedBar3, speedBar4, fanSpeedIcon, fanButton);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the inflated view and every child found so
        // far are discarded.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // getInt returns 0 when the key is absent, so a missing argument looks up id 0, while a
        // null arguments bundle would throw here. setValue, unlike postValue, must be called on
        // the main thread.
        viewModel.remote.setValue(viewModel.dao.findById(getArguments().getInt("id")));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than to its view, so the model and its LiveData values
        // outlive view recreation and configuration changes.
        viewModel = new ViewModelProvider(this).get(ControlViewModel.class);
    }

    /**
     * Every call creates new observer and click-listener objects, each holding this fragment, and
     * attaches the click listeners to the views of the current ControlBinding.
     */
    @Override
    public final void bindObservers() {
        // Observers
        viewModel.powerOn.observe(getViewLifecycleOwner(), new ControlStateObserver(this, 0));
        // Registering with the view lifecycle owner removes each observer when the view is
        // destroyed, so callbacks never reach a binding from an earlier view.
        viewModel.temperature.observe(getViewLifecycleOwner(), new TemperatureObserver(this));
        viewModel.mode.observe(getViewLifecycleOwner(), new ModeObserver(this));
        // ControlStateObserver is also used for powerOn above; the second argument, 1 here and 0
        // there, is what tells the two uses apart.
        viewModel.fanSpeed.observe(getViewLifecycleOwner(), new ControlStateObserver(this, 1));
        // remote receives its value in setupViews. LiveData hands its current value to an observer
        // once that observer becomes active, so TitleObserver sees it whether setupViews ran
        // before or after this registration.
        viewModel.remote.observe(getViewLifecycleOwner(), new TitleObserver(this));
        viewModel.isDismiss.observe(getViewLifecycleOwner(), new ListObserver(this, 0));
        viewModel.swingOn.observe(getViewLifecycleOwner(), new SwingIrObserver(this));

        // Clickers
        ((ControlBinding) binding).swingButton.setOnClickListener(new ClickHandler(this, 1));
        ((ControlBinding) binding).power.setOnClickListener(new PowerToggleListener(this, 1));
        ((ControlBinding) binding).fanButton.setOnClickListener(new MultiClickListener(this, 0));
        ((ControlBinding) binding).modeButton.setOnClickListener(new ModeClickListener(this, 0));
        ((ControlBinding) binding).tempUpButton.setOnClickListener(new StepClickListener(this, 0));
        ((ControlBinding) binding).tempDownButton.setOnClickListener(new SearchClickListener(this, 0));
        ((ControlBinding) binding).toolbar.setOnMenuItemClickListener(new MultiCallbackAdapter(this, 0));
        ((ControlBinding) binding).toolbar.setNavigationOnClickListener(new PowerToggleListener(this, 0));
    }

}
