package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of a ConstraintLayout root with two images, a divider, a toolbar and a pager.
 */
public final class PagerToolbarBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The divider is typed only as View, and it comes before the toolbar and the pager.
   */
  public PagerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageStart,
      @NonNull ImageView imageEnd, @NonNull View divider, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.divider = divider;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
