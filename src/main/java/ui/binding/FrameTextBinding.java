/*
 * Wraps an inflated layout's root FrameLayout with two option views. inflate builds the tree
 * without a parent, finds both options by id, and fails with the resource name of the first one
 * not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of a layout whose root is a FrameLayout with the delete and rename options.
 */
public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final TextView deleteOption;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView renameOption;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteOption,
      @NonNull TextView renameOption) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
    this.renameOption = renameOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, which the caller must
    // add to a parent itself.
    View root = inflater.inflate(2131558485, null, false);
    int id;
    // The delete option is checked first, so if both are missing the error names the delete
    // option's id.
    missingId: {
      id = 2131362104;
      TextView deleteOption = ViewBindings.findChildViewById(root, id);
      if (deleteOption == null) {
        break missingId;
      }
      id = 2131362591;
      TextView renameOption = ViewBindings.findChildViewById(root, id);
      if (renameOption == null) {
        break missingId;
      }
      return new FrameTextBinding((FrameLayout) root, deleteOption, renameOption);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
