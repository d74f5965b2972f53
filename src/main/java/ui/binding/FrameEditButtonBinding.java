package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a FrameLayout root with a label, an input field and a button.
 */
public final class FrameEditButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout rootView;

  public FrameEditButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull EditText input, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.label = label;
    this.input = input;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add the root.
    View root = inflater.inflate(2131558622, null, false);
    int id;
    // The children are checked in the order label, input, button, and id keeps the first one
    // missing for the error message.
    missingId: {
      id = 2131362018;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }
      id = 2131362514;
      EditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }
      id = 2131362612;
      MaterialButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout.
      return new FrameEditButtonBinding((FrameLayout) root, label, input, button);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
