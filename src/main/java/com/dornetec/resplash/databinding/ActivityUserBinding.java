/*
 * Gives typed access to the views of the user profile layout, so callers reach each widget through
 * a field instead of repeated lookups. A binding comes either from inflate, which inflates
 * R.layout.activity_user and hands the root to bind, or from calling bind on a root that was
 * already inflated. bind searches the root for 24 required child IDs and builds the object only
 * when all of them are found; otherwise it throws a NullPointerException naming the first absent
 * ID. After construction the object holds only final references, and getRoot returns the
 * CoordinatorLayout the other views sit under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AutoSizeTabLayout;
import com.dornetec.resplash.ui.widget.ContentLoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, so once one exists every view field refers to a view that was
 * found under the root.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the root it receives; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * returns before construction whenever a lookup yields null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout collectionsCountContainer;

  @NonNull
  public final TextView collectionsCountTextView;

  @NonNull
  public final TextView collectionsTextView;

  @NonNull
  public final ContentLoadingLayout contentLoadingLayout;

  @NonNull
  public final ImageView followUserImageView;

  @NonNull
  public final LinearLayout followingCountContainer;

  @NonNull
  public final TextView followingCountTextView;

  @NonNull
  public final TextView followingTextView;

  @NonNull
  public final LinearLayout likesCountContainer;

  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final TextView likesTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout photosCountContainer;

  @NonNull
  public final TextView photosCountTextView;

  @NonNull
  public final TextView photosTextView;

  @NonNull
  public final AutoSizeTabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout userContentLayout;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind, which has checked every argument for null, is the only way to make an
   * instance.
   */
  private ActivityUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView bioTextView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout collectionsCountContainer, @NonNull TextView collectionsCountTextView,
      @NonNull TextView collectionsTextView, @NonNull ContentLoadingLayout contentLoadingLayout,
      @NonNull ImageView followUserImageView, @NonNull LinearLayout followingCountContainer,
      @NonNull TextView followingCountTextView, @NonNull TextView followingTextView,
      @NonNull LinearLayout likesCountContainer, @NonNull TextView likesCountTextView,
      @NonNull TextView likesTextView, @NonNull TextView locationTextView,
      @NonNull LinearLayout photosCountContainer, @NonNull TextView photosCountTextView,
      @NonNull TextView photosTextView, @NonNull AutoSizeTabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout userContentLayout,
      @NonNull ImageView userImageView, @NonNull TextView userNameTextView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bioTextView = bioTextView;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionsCountContainer = collectionsCountContainer;
    this.collectionsCountTextView = collectionsCountTextView;
    this.collectionsTextView = collectionsTextView;
    this.contentLoadingLayout = contentLoadingLayout;
    this.followUserImageView = followUserImageView;
    this.followingCountContainer = followingCountContainer;
    this.followingCountTextView = followingCountTextView;
    this.followingTextView = followingTextView;
    this.likesCountContainer = likesCountContainer;
    this.likesCountTextView = likesCountTextView;
    this.likesTextView = likesTextView;
    this.locationTextView = locationTextView;
    this.photosCountContainer = photosCountContainer;
    this.photosCountTextView = photosCountTextView;
    this.photosTextView = photosTextView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.userContentLayout = userContentLayout;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
  }

  /**
   * The return type narrows the View declared by ViewBinding to CoordinatorLayout, so callers can
   * use it without a cast; it is the same object bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout root's own layout parameters are not
    // generated from any parent, so the caller must set or supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attachToParent true it would return the
    // parent rather than the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so that layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a required view is only reported after
    // it has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Any break jumps past the return to the throw at the end, with id still holding the ID whose
    // lookup failed; id is declared outside the block so that value survives the jump.
    missingId: {
      // findChildViewById searches the whole hierarchy under rootView, not only its direct
      // children, and returns null when no view has the ID.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bio_text_view;
      TextView bioTextView = ViewBindings.findChildViewById(rootView, id);
      if (bioTextView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collections_count_container;
      LinearLayout collectionsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCountContainer == null) {
        break missingId;
      }

      id = R.id.collections_count_text_view;
      TextView collectionsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCountTextView == null) {
        break missingId;
      }

      id = R.id.collections_text_view;
      TextView collectionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsTextView == null) {
        break missingId;
      }

      id = R.id.content_loading_layout;
      ContentLoadingLayout contentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingLayout == null) {
        break missingId;
      }

      id = R.id.follow_user_image_view;
      ImageView followUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (followUserImageView == null) {
        break missingId;
      }

      id = R.id.following_count_container;
      LinearLayout followingCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingCountContainer == null) {
        break missingId;
      }

      id = R.id.following_count_text_view;
      TextView followingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTextView == null) {
        break missingId;
      }

      id = R.id.following_text_view;
      TextView followingTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingTextView == null) {
        break missingId;
      }

      id = R.id.likes_count_container;
      LinearLayout likesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesCountContainer == null) {
        break missingId;
      }

      id = R.id.likes_count_text_view;
      TextView likesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.likes_text_view;
      TextView likesTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.photos_count_container;
      LinearLayout photosCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosCountContainer == null) {
        break missingId;
      }

      id = R.id.photos_count_text_view;
      TextView photosCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosCountTextView == null) {
        break missingId;
      }

      id = R.id.photos_text_view;
      TextView photosTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosTextView == null) {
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

      id = R.id.user_content_layout;
      ConstraintLayout userContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userContentLayout == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reaching this last check means the 23 earlier lookups all succeeded; if only the view
      // pager is absent, the break leaves id equal to R.id.view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind expects a root that is a CoordinatorLayout; a root of any other type that still
      // contains all 24 views fails this cast with a ClassCastException instead of the
      // missing-view message.
      return new ActivityUserBinding((CoordinatorLayout) rootView, appBar, bioTextView,
          collapsingToolbar, collectionsCountContainer, collectionsCountTextView,
          collectionsTextView, contentLoadingLayout, followUserImageView, followingCountContainer,
          followingCountTextView, followingTextView, likesCountContainer, likesCountTextView,
          likesTextView, locationTextView, photosCountContainer, photosCountTextView,
          photosTextView, tabLayout, toolbar, userContentLayout, userImageView, userNameTextView,
          viewPager);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry.
    // For example, if every lookup up to the toolbar succeeds but user_content_layout is absent,
    // the message ends with id/user_content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; a layout lacking several required views needs
    // repeated runs to find them all, because lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
