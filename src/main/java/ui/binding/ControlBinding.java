package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the control screen: the temperature down (shir) and up (swing) buttons, mode
 * label, mode button (econ), power group, power button, swing button (act), temperature, toolbar,
 * four speed bars, fan speed icon and fan button (inf).
 */
public final class ControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView shir;

  @NonNull
  public final TextView swing;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView econ;

  @NonNull
  public final TextView powerGroup;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView act;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final MaterialToolbar toolbar;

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
  public final TextView inf;

  public ControlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shir,
      @NonNull TextView swing, @NonNull TextView modeText, @NonNull TextView econ,
      @NonNull TextView powerGroup, @NonNull TextView power, @NonNull TextView act,
      @NonNull TextView temperatureText, @NonNull MaterialToolbar toolbar, @NonNull View speedBar1,
      @NonNull View speedBar2, @NonNull View speedBar3, @NonNull View speedBar4,
      @NonNull TextView fanSpeedIcon, @NonNull TextView inf) {
    this.rootView = rootView;
    this.shir = shir;
    this.swing = swing;
    this.modeText = modeText;
    this.econ = econ;
    this.powerGroup = powerGroup;
    this.power = power;
    this.act = act;
    this.temperatureText = temperatureText;
    this.toolbar = toolbar;
    this.speedBar1 = speedBar1;
    this.speedBar2 = speedBar2;
    this.speedBar3 = speedBar3;
    this.speedBar4 = speedBar4;
    this.fanSpeedIcon = fanSpeedIcon;
    this.inf = inf;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
