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
 * Holds the views of a FrameLayout root with a cancel button, an input field and a save button.
 */
public final class FrameEditButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout rootView;

  public FrameEditButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull EditText input, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.input = input;
    this.saveButton = saveButton;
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
    // The children are checked in the order cancel button, input, save button, and id keeps the first
    // one missing for the error message.
    missingId: {
      id = 2131362018;
      TextView cancelButton = ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = 2131362514;
      EditText input = ViewBindings.findChildViewById(root, id);
      if (input == null) {
        break missingId;
      }
      id = 2131362612;
      MaterialButton saveButton = ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout.
      return new FrameEditButtonBinding((FrameLayout) root, cancelButton, input, saveButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
