package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of a ConstraintLayout root with the previous and next page buttons, the test
 * button, a toolbar and a pager.
 */
public final class PagerToolbarBinding implements ViewBinding {
  @NonNull
  public final View testButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The test button is typed only as View, and it comes before the toolbar and the pager.
   */
  public PagerToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prevButton,
      @NonNull ImageView nextButton, @NonNull View testButton, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.testButton = testButton;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
