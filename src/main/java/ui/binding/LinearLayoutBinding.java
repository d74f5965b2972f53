/*
 * Keeps a LinearLayout root with its title view and a nested LinearLayout container; the
 * constructor only stores the three views, and getRoot returns the outer one.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  public LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
