/*
 * Groups a LinearLayout root with the RecyclerView list and MaterialToolbar inside it, so callers
 * reach them through fields instead of finding them by id; the views come in already built, and
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListToolbarBinding implements ViewBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ListToolbarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
