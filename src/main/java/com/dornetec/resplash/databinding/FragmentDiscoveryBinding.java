/*
 * Resolves the fragment_discovery layout into a holder of thirteen typed views under a
 * CoordinatorLayout root, including an app bar, a collapsing toolbar, two TextInputLayouts, a tab
 * layout, a ViewPager, a fragment container, an ImageView and three TextViews. Whichever inflate
 * overload is used, the root ends up in bind, and bind is the one place that constructs the
 * holder. It fills the fields only when every ID resolves, walking them alphabetically and
 * throwing on the first gap with that ID's resource name.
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

@SuppressWarnings("unused")
public final class FragmentDiscoveryBinding implements ViewBinding {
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

  /**
   * The trailing 1 is part of the ID photo_day_date_text_view1; a layout that renames it makes
   * bind fail at this lookup.
   */
  @NonNull
  public final TextView photoDayDateTextView1;

  @NonNull
  public final TextView photoDayTextView;

  @NonNull
  public final TextView photoDayTextViewGone;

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

  private FragmentDiscoveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout bottomSearchTextInputLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView dayPhotoImageView,
      @NonNull FragmentContainerView discoverPhotoContainer,
      @NonNull TextView photoDayDateTextView1, @NonNull TextView photoDayTextView,
      @NonNull TextView photoDayTextViewGone, @NonNull LinearLayout searchBottomLinearLayout,
      @NonNull AutoSizeTabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout topSearchTextInputLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSearchTextInputLayout = bottomSearchTextInputLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dayPhotoImageView = dayPhotoImageView;
    this.discoverPhotoContainer = discoverPhotoContainer;
    this.photoDayDateTextView1 = photoDayDateTextView1;
    this.photoDayTextView = photoDayTextView;
    this.photoDayTextViewGone = photoDayTextViewGone;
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
   * Same as the three-argument overload with no parent and no attachment; the caller adds getRoot
   * to a parent itself if needed.
   */
  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the value returned here is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    // Although parent is @Nullable, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root that came from elsewhere, for example a fragment's own inflation, provided it
   * holds all thirteen IDs.
   */
  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block, leaving the return unrun and id holding the ID
    // just tried.
    missingId: {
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

      // Example: with only this view absent, the five lookups before it pass, id is set to
      // photo_day_date_text_view1 here, the null check breaks, and the message names this ID.
      id = R.id.photo_day_date_text_view1;
      TextView photoDayDateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (photoDayDateTextView1 == null) {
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

      // Every local here has passed its null check; the CoordinatorLayout cast is the one
      // unchecked step left.
      return new FragmentDiscoveryBinding((CoordinatorLayout) rootView, appBar,
          bottomSearchTextInputLayout, collapsingToolbar, dayPhotoImageView,
          discoverPhotoContainer, photoDayDateTextView1, photoDayTextView, photoDayTextViewGone,
          searchBottomLinearLayout, tabLayout, toolbar, topSearchTextInputLayout, viewPager);
    }
    // Runs only after a break, never after the return, so id here is always the failed lookup's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message from the resource name; a missing required view is reported as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
