/*
 * Groups the settings screen's views into one object, so callers reach each view through a typed
 * field instead of looking it up. getRoot hands back the top LinearLayout, which holds all the
 * other views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the settings screen: the dark-mode switch, five rows and the toolbar.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns each time it is called.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat darkModeSwitch,
      @NonNull TextView textAbout, @NonNull TextView textPrivacy, @NonNull TextView textRate,
      @NonNull TextView textTerms, @NonNull TextView textVersion, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.darkModeSwitch = darkModeSwitch;
    this.textAbout = textAbout;
    this.textPrivacy = textPrivacy;
    this.textRate = textRate;
    this.textTerms = textTerms;
    this.textVersion = textVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
