/*
 * Gives typed access to a LinearLayout-rooted search screen: a MaterialToolbar, a TextInputLayout,
 * a MaterialButton, a TabLayout and a ViewPager. bind only casts the root. The private constructor
 * fills each final field through RequiredViews.find in declaration order.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dornetec.resplash.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_search: the query field and the search-by-image button in the toolbar,
 * over the tabs of the results.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final MaterialButton searchByImageButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = RequiredViews.find(rootView, R.id.toolbar);
    searchTextInputLayout = RequiredViews.find(rootView, R.id.search_text_input_layout);
    searchByImageButton = RequiredViews.find(rootView, R.id.search_by_image_button);
    tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    // This is androidx.viewpager's ViewPager, not ViewPager2, so adapters and tab linking must use
    // that class's API.
    viewPager = RequiredViews.find(rootView, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException before any child is looked up.
    return new ActivitySearchBinding((LinearLayout) rootView);
  }
}
