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
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat mySwitch;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat mySwitch,
      @NonNull TextView appTitle, @NonNull TextView btnShare, @NonNull TextView setTitle,
      @NonNull TextView btnRate, @NonNull TextView btnPrivacy, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mySwitch = mySwitch;
    this.appTitle = appTitle;
    this.btnShare = btnShare;
    this.setTitle = setTitle;
    this.btnRate = btnRate;
    this.btnPrivacy = btnPrivacy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
