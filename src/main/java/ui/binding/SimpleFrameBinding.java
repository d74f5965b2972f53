/*
 * Pairs a FrameLayout root with the single label inside it; both views arrive already built
 * through the constructor, and getRoot returns the frame for attaching.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout rootView;

  public SimpleFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
