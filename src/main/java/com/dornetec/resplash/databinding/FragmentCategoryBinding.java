/*
 * Gives typed access to the fourteen views of the fragment_category layout under its
 * CoordinatorLayout root, among them an app bar, a toolbar, two TextInputLayouts, a tab layout, a
 * ViewPager and a fragment container. Callers either inflate the layout through one of the two
 * inflate overloads or hand an existing root to bind; every path ends in bind, which resolves each
 * view by ID in a fixed order. Only a complete set yields an instance: the first ID that finds
 * nothing stops the lookups and is named in the thrown exception, so a holder never carries a null
 * field.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AutoSizeTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable: all fields are final and set once, from values bind has already checked
 * for null.
 */
@SuppressWarnings("unused")
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputLayout bottomSearchTextInputLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView dayPhotoImageView;

  @NonNull
  public final FragmentContainerView discoverPhotoContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView photoDayTextView;

  @NonNull
  public final TextView photoDayTextViewGone;

  @NonNull
  public final TextView photoDayUserTextView;

  @NonNull
  public final LinearLayout searchBottomLinearLayout;

  @NonNull
  public final AutoSizeTabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout topSearchTextInputLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way in; it passes the views in the same alphabetical order it
   * looked them up.
   */
  private FragmentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout bottomSearchTextInputLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView dayPhotoImageView,
      @NonNull FragmentContainerView discoverPhotoContainer, @NonNull LinearLayout linearLayout,
      @NonNull TextView photoDayTextView, @NonNull TextView photoDayTextViewGone,
      @NonNull TextView photoDayUserTextView, @NonNull LinearLayout searchBottomLinearLayout,
      @NonNull AutoSizeTabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout topSearchTextInputLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSearchTextInputLayout = bottomSearchTextInputLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dayPhotoImageView = dayPhotoImageView;
    this.discoverPhotoContainer = discoverPhotoContainer;
    this.linearLayout = linearLayout;
    this.photoDayTextView = photoDayTextView;
    this.photoDayTextViewGone = photoDayTextViewGone;
    this.photoDayUserTextView = photoDayUserTextView;
    this.searchBottomLinearLayout = searchBottomLinearLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topSearchTextInputLayout = topSearchTextInputLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root have no parent to turn them
   * into layout params.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return the parent rather than this layout's root, so
    // attaching is done separately and bind always gets the layout root; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // attachToParent true requires a non-null parent; the root is added only after its params were
    // built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, such as one a fragment has already inflated, as long as it is a
   * CoordinatorLayout holding every listed ID.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Leaving this labelled block by break skips the return, so control reaches the throw with id
    // still set to the lookup that came back null.
    missingId: {
      // Lookups run in alphabetical order of ID and stop at the first miss, so if both toolbar and
      // view_pager were absent only toolbar would be reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_search_text_input_layout;
      TextInputLayout bottomSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.day_photo_image_view;
      ImageView dayPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dayPhotoImageView == null) {
        break missingId;
      }

      id = R.id.discover_photo_container;
      FragmentContainerView discoverPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverPhotoContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.photo_day_text_view;
      TextView photoDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoDayTextView == null) {
        break missingId;
      }

      id = R.id.photo_day_text_view_gone;
      TextView photoDayTextViewGone = ViewBindings.findChildViewById(rootView, id);
      if (photoDayTextViewGone == null) {
        break missingId;
      }

      id = R.id.photo_day_user_text_view;
      TextView photoDayUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoDayUserTextView == null) {
        break missingId;
      }

      id = R.id.search_bottom_linear_layout;
      LinearLayout searchBottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      AutoSizeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_search_text_input_layout;
      TextInputLayout topSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is made only after all lookups succeed, so a root of another type gets
      // ClassCastException instead of the missing-view message.
      return new FragmentCategoryBinding((CoordinatorLayout) rootView, appBar,
          bottomSearchTextInputLayout, collapsingToolbar, dayPhotoImageView,
          discoverPhotoContainer, linearLayout, photoDayTextView, photoDayTextViewGone,
          photoDayUserTextView, searchBottomLinearLayout, tabLayout, toolbar,
          topSearchTextInputLayout, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/view_pager
    // when the pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a hard failure: nothing is returned, so callers never need to null-check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
