/*
 * Resolves the toolbar, tabs and pager of the category detail layout from a root the caller has
 * already inflated. bind is the only entry point: it casts the root, and the constructor looks up
 * the three views by id in toolbar, tabs, pager order.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dornetec.resplash.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_category_detail: a toolbar, and the tabs of a category's photo orders.
 */
public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = RequiredViews.find(rootView, R.id.toolbar);
    tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    // tabLayout and viewPager are kept as separate fields; nothing in this class links the tabs to
    // the pager, so the caller must do that.
    viewPager = RequiredViews.find(rootView, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    return new ActivityCategoryDetailBinding((LinearLayout) rootView);
  }
}
