/*
 * Bundles the control screen's views under typed fields so the fragment can reach each one without
 * a lookup. The constructor takes every view in a fixed order, and getRoot returns the
 * ConstraintLayout that contains them.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the control screen: the temperature down and up buttons, mode label, mode
 * button, power group, power button, swing button, temperature, toolbar, four speed bars, fan speed
 * icon and fan button.
 */
public final class ControlBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns each time it is called.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tempDownButton;

  @NonNull
  public final TextView tempUpButton;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView modeButton;

  @NonNull
  public final TextView powerGroup;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView swingButton;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The four speed bars are typed as plain View rather than TextView, so only generic View
   * properties such as visibility or background are available on them.
   */
  @NonNull
  public final View speedBar1;

  @NonNull
  public final View speedBar2;

  @NonNull
  public final View speedBar3;

  @NonNull
  public final View speedBar4;

  @NonNull
  public final TextView fanSpeedIcon;

  @NonNull
  public final TextView fanButton;

  /**
   * The sixteen parameters come in the same order as the fields. Many neighbouring arguments share
   * the TextView type, so swapping two of them still compiles but wires the wrong view to a field.
   */
  public ControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tempDownButton,
      @NonNull TextView tempUpButton, @NonNull TextView modeText, @NonNull TextView modeButton,
      @NonNull TextView powerGroup, @NonNull TextView power, @NonNull TextView swingButton,
      @NonNull TextView temperatureText, @NonNull MaterialToolbar toolbar, @NonNull View speedBar1,
      @NonNull View speedBar2, @NonNull View speedBar3, @NonNull View speedBar4,
      @NonNull TextView fanSpeedIcon, @NonNull TextView fanButton) {
    this.rootView = rootView;
    this.tempDownButton = tempDownButton;
    this.tempUpButton = tempUpButton;
    this.modeText = modeText;
    this.modeButton = modeButton;
    this.powerGroup = powerGroup;
    this.power = power;
    this.swingButton = swingButton;
    this.temperatureText = temperatureText;
    this.toolbar = toolbar;
    this.speedBar1 = speedBar1;
    this.speedBar2 = speedBar2;
    this.speedBar3 = speedBar3;
    this.speedBar4 = speedBar4;
    this.fanSpeedIcon = fanSpeedIcon;
    this.fanButton = fanButton;
  }

  /**
   * Returns the same rootView object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
