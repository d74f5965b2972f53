/*
 * Builds a typed holder for a layout's views. inflate creates the view tree without a parent,
 * looks up each required child by id and passes the views to the constructor, and getRoot returns
 * the root for the caller to attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a layout whose root is a FrameLayout with a cancel button and a delete button.
 */
public final class FrameButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout rootView;

  public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull MaterialButton deleteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(2131558466, null, false);
    int id;
    // The cancel button is looked up before the delete button, and id keeps the id of the first
    // one missing, so the error names that view.
    missingId: {
      id = 2131362018;
      TextView cancelButton = ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = 2131362105;
      MaterialButton deleteButton = ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FrameButtonBinding((FrameLayout) root, cancelButton, deleteButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
