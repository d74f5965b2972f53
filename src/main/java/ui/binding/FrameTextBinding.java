package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of a layout whose root is a FrameLayout with two text views.
 */
public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final TextView first;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView second;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView first,
      @NonNull TextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached.
    View root = inflater.inflate(2131558485, null, false);
    int id;
    // On a missing child, id keeps the value that was looked up, and the exception below names
    // that view.
    missingId: {
      id = 2131362104;
      TextView first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }
      id = 2131362591;
      TextView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout.
      return new FrameTextBinding((FrameLayout) root, first, second);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
