/*
 * Bundles a LinearLayout root with a toolbar, a text input and three RecyclerViews, giving the
 * caller typed fields instead of lookups by id; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The argument order differs from the field order: the three lists come first, then the input,
   * then the toolbar.
   */
  public RecyclerToolbarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView brandList,
      @NonNull RecyclerView popularList, @NonNull RecyclerView searchList,
      @NonNull EditText input, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.popularList = popularList;
    this.searchList = searchList;
    this.input = input;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
