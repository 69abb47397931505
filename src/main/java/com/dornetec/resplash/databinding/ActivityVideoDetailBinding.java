/*
 * Gives typed, non-null references to the views of the activity_video_detail layout, whose root is
 * a CoordinatorLayout. Either inflate variant builds the hierarchy unattached, adds it to the
 * parent if asked, and passes it to bind. bind resolves each required id below the root in a fixed
 * order and stops at the first one that is absent, throwing NullPointerException with that id's
 * resource name. The private constructor runs only after every lookup succeeds, so an instance
 * never holds a partial set of views. Each reference is assigned once and the binding keeps no
 * other state, so it stays tied to the single hierarchy it was built from.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;
import com.dornetec.resplash.ui.widget.ContentLoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds one public final field per required view id plus the root. The field list must match the
 * layout: if an inflated hierarchy lacks any of these ids, bind fails at runtime rather than
 * returning a binding with a null field.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that coordinatorLayout
   * refers to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final TextView collectTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ContentLoadingLayout contentLoadingLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot always
   * return the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout dimensionsContainer;

  @NonNull
  public final TextView dimensionsTitleTextView;

  @NonNull
  public final TextView dimensionsValueTextView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, unlike the typed
   * fields, which require that class or a subclass.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final LinearLayout downloadsContainer;

  @NonNull
  public final TextView downloadsTitleTextView;

  @NonNull
  public final TextView downloadsValueTextView;

  @NonNull
  public final TextView durationTitleTextView;

  @NonNull
  public final TextView durationValueTextView;

  @NonNull
  public final RecyclerView exifRecyclerView;

  @NonNull
  public final ImageView followUserImageView;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView photoRelated;

  @NonNull
  public final AspectRatioImageView photoView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout qingContainer;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExtendedFloatingActionButton setAsWallpaperButton;

  @NonNull
  public final LinearLayout sizeContainer;

  @NonNull
  public final TextView sizeTitleTextView;

  @NonNull
  public final TextView sizeValueTextView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final TextView viewTitleTextView;

  @NonNull
  public final TextView viewValueTextView;

  @NonNull
  public final ImageView wallpaperButton;

  @NonNull
  public final LinearLayout wallpaperContainer;

  @NonNull
  public final TextView wallpaperTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in bind; many neighbours share a type such as
   * TextView or LinearLayout, so a swapped pair still compiles and silently points a field at the
   * wrong view.
   */
  private ActivityVideoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView collectButton, @NonNull LinearLayout collectContainer,
      @NonNull TextView collectTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout container, @NonNull ContentLoadingLayout contentLoadingLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout dimensionsContainer,
      @NonNull TextView dimensionsTitleTextView, @NonNull TextView dimensionsValueTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider4,
      @NonNull ImageView downloadButton, @NonNull LinearLayout downloadContainer,
      @NonNull TextView downloadTextView, @NonNull LinearLayout downloadsContainer,
      @NonNull TextView downloadsTitleTextView, @NonNull TextView downloadsValueTextView,
      @NonNull TextView durationTitleTextView, @NonNull TextView durationValueTextView,
      @NonNull RecyclerView exifRecyclerView, @NonNull ImageView followUserImageView,
      @NonNull ImageView likeButton, @NonNull LinearLayout likeContainer,
      @NonNull TextView likeTextView, @NonNull TextView locationTextView,
      @NonNull TextView photoRelated, @NonNull AspectRatioImageView photoView,
      @NonNull PlayerView playerView, @NonNull LinearLayout qingContainer,
      @NonNull RecyclerView relatedRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ExtendedFloatingActionButton setAsWallpaperButton,
      @NonNull LinearLayout sizeContainer, @NonNull TextView sizeTitleTextView,
      @NonNull TextView sizeValueTextView, @NonNull RecyclerView tagRecyclerView,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout userContainer,
      @NonNull ImageView userImageView, @NonNull TextView userTextView,
      @NonNull LinearLayout viewContainer, @NonNull TextView viewTitleTextView,
      @NonNull TextView viewValueTextView, @NonNull ImageView wallpaperButton,
      @NonNull LinearLayout wallpaperContainer, @NonNull TextView wallpaperTextView) {
    // No null checks are done here; non-null is established by bind before this constructor is
    // reached.
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.collectButton = collectButton;
    this.collectContainer = collectContainer;
    this.collectTextView = collectTextView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.contentLoadingLayout = contentLoadingLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dimensionsContainer = dimensionsContainer;
    this.dimensionsTitleTextView = dimensionsTitleTextView;
    this.dimensionsValueTextView = dimensionsValueTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.downloadTextView = downloadTextView;
    this.downloadsContainer = downloadsContainer;
    this.downloadsTitleTextView = downloadsTitleTextView;
    this.downloadsValueTextView = downloadsValueTextView;
    this.durationTitleTextView = durationTitleTextView;
    this.durationValueTextView = durationValueTextView;
    this.exifRecyclerView = exifRecyclerView;
    this.followUserImageView = followUserImageView;
    this.likeButton = likeButton;
    this.likeContainer = likeContainer;
    this.likeTextView = likeTextView;
    this.locationTextView = locationTextView;
    this.photoRelated = photoRelated;
    this.photoView = photoView;
    this.playerView = playerView;
    this.qingContainer = qingContainer;
    this.relatedRecyclerView = relatedRecyclerView;
    this.scrollView = scrollView;
    this.setAsWallpaperButton = setAsWallpaperButton;
    this.sizeContainer = sizeContainer;
    this.sizeTitleTextView = sizeTitleTextView;
    this.sizeValueTextView = sizeValueTextView;
    this.tagRecyclerView = tagRecyclerView;
    this.toolbar = toolbar;
    this.userContainer = userContainer;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
    this.viewContainer = viewContainer;
    this.viewTitleTextView = viewTitleTextView;
    this.viewValueTextView = viewValueTextView;
    this.wallpaperButton = wallpaperButton;
    this.wallpaperContainer = wallpaperContainer;
    this.wallpaperTextView = wallpaperTextView;
  }

  /**
   * Returns the root as CoordinatorLayout, narrower than the View the ViewBinding interface
   * declares, so callers can use CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no parent to build LayoutParams from, and
   * layout_* attributes on the layout's root are not turned into LayoutParams for it.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root, and bind needs the root. The parent, when given, still supplies
    // the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly and a null parent throws NullPointerException. The root is added before bind runs,
    // so if a required view is missing, the exception is thrown after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all validation; inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy carries the required ids, not only one produced by inflate.
   * rootView must be a CoordinatorLayout, or a ClassCastException is thrown before the binding is
   * built.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the labeled block.
    int id;
    // Every success path returns from inside this block, so control falls out of it only through a
    // break. For example, if collect_button is absent, id still holds R.id.collect_button when the
    // break runs, the later lookups never run, and the code after the block reports that id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's descendants. Its generic result is assigned to a
      // typed local, so a view at this id of an unrelated class fails with ClassCastException at
      // the assignment, not through the null check and the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collect_container;
      LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collect_text_view;
      TextView collectTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectTextView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_loading_layout;
      ContentLoadingLayout contentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingLayout == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, placed where the root falls in the constructor's
      // parameter order. If the root is not a CoordinatorLayout, this throws ClassCastException
      // before the ids after this point are checked, so a wrong root type is reported ahead of any
      // of those missing views.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dimensions_container;
      LinearLayout dimensionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsContainer == null) {
        break missingId;
      }

      id = R.id.dimensions_title_text_view;
      TextView dimensionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.dimensions_value_text_view;
      TextView dimensionsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsValueTextView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The three divider lookups accept any View subclass, so only the id's absence can fail
      // them.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.download_text_view;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.downloads_container;
      LinearLayout downloadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadsContainer == null) {
        break missingId;
      }

      id = R.id.downloads_title_text_view;
      TextView downloadsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTitleTextView == null) {
        break missingId;
      }

      id = R.id.downloads_value_text_view;
      TextView downloadsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsValueTextView == null) {
        break missingId;
      }

      id = R.id.duration_title_text_view;
      TextView durationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleTextView == null) {
        break missingId;
      }

      id = R.id.duration_value_text_view;
      TextView durationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationValueTextView == null) {
        break missingId;
      }

      id = R.id.exif_recycler_view;
      RecyclerView exifRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exifRecyclerView == null) {
        break missingId;
      }

      id = R.id.follow_user_image_view;
      ImageView followUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (followUserImageView == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_text_view;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.photo_related;
      TextView photoRelated = ViewBindings.findChildViewById(rootView, id);
      if (photoRelated == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // The view with this id must be an AspectRatioImageView or a subclass; a plain ImageView
      // here would fail the implicit cast.
      AspectRatioImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Like the other typed lookups, this requires the layout's view at player_view to be a
      // media3 PlayerView or a subclass.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.qing_container;
      LinearLayout qingContainer = ViewBindings.findChildViewById(rootView, id);
      if (qingContainer == null) {
        break missingId;
      }

      id = R.id.related_recycler_view;
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_as_wallpaper_button;
      ExtendedFloatingActionButton setAsWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaperButton == null) {
        break missingId;
      }

      id = R.id.size_container;
      LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.size_title_text_view;
      TextView sizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTextView == null) {
        break missingId;
      }

      id = R.id.size_value_text_view;
      TextView sizeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeValueTextView == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // MaterialToolbar is required here, so a platform Toolbar at this id would fail the cast
      // even though the id is present.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_title_text_view;
      TextView viewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleTextView == null) {
        break missingId;
      }

      id = R.id.view_value_text_view;
      TextView viewValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewValueTextView == null) {
        break missingId;
      }

      id = R.id.wallpaper_button;
      ImageView wallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperButton == null) {
        break missingId;
      }

      id = R.id.wallpaper_container;
      LinearLayout wallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperContainer == null) {
        break missingId;
      }

      id = R.id.wallpaper_text_view;
      TextView wallpaperTextView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperTextView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. rootView is cast again for the root
      // parameter, the same object already stored in coordinatorLayout, so both fields refer to
      // one view.
      return new ActivityVideoDetailBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, collectButton, collectContainer, collectTextView, constraintLayout,
          container, contentLoadingLayout, coordinatorLayout, dimensionsContainer,
          dimensionsTitleTextView, dimensionsValueTextView, divider1, divider2, divider4,
          downloadButton, downloadContainer, downloadTextView, downloadsContainer,
          downloadsTitleTextView, downloadsValueTextView, durationTitleTextView,
          durationValueTextView, exifRecyclerView, followUserImageView, likeButton, likeContainer,
          likeTextView, locationTextView, photoRelated, photoView, playerView, qingContainer,
          relatedRecyclerView, scrollView, setAsWallpaperButton, sizeContainer, sizeTitleTextView,
          sizeValueTextView, tagRecyclerView, toolbar, userContainer, userImageView, userTextView,
          viewContainer, viewTitleTextView, viewValueTextView, wallpaperButton, wallpaperContainer,
          wallpaperTextView);
    }
    // id holds the value assigned just before the failed lookup, because each id is written
    // immediately before its own search. getResourceName turns that integer into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as NullPointerException carrying the full resource name in
    // package:type/entry form, for example "com.dornetec.resplash:id/app_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
