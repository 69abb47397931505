/*
 * Holds typed references to the views of the activity_photo_detail layout, so callers reach them
 * as fields instead of repeating ID lookups. Callers either use inflate, which inflates the layout
 * and passes the root to bind, or call bind on a root they already inflated. bind looks up each
 * required view in a fixed order and calls the private constructor only after every lookup has
 * succeeded; the constructor stores the views in final fields. The object keeps no other state,
 * and getRoot returns the CoordinatorLayout that all the views were found under.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;
import com.dornetec.resplash.ui.widget.ContentLoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The constructor
 * is private, so instances come only from bind, and because every field is final an instance never
 * changes after it is built.
 */
public final class ActivityPhotoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every field below, this is never null, because bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView authorNameTextView;

  /**
   * One of three AspectRatioImageView fields, together with blurImageViewOne and photoImageView;
   * this class only stores them and sets no image or ratio on them.
   */
  @NonNull
  public final AspectRatioImageView bgImageView;

  @NonNull
  public final AspectRatioImageView blurImageViewOne;

  /**
   * Lottie view; this class neither loads an animation into it nor plays one.
   */
  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The collect, download, like, qing and wallpaper groups share one pattern: an ImageView button,
   * a LinearLayout container and a TextView label, each bound as its own field under its own ID.
   */
  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final TextView collectTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Widget from the app's own ui.widget package; this class only holds the reference.
   */
  @NonNull
  public final ContentLoadingLayout contentLoadingLayout;

  @NonNull
  public final TextView contentTextView;

  /**
   * Same object as rootView. bind casts the root itself instead of looking up an ID, so the root
   * element of the layout must stay a CoordinatorLayout for both fields to work.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dayTextView;

  /**
   * Dimensions, downloads, size and view each come as a LinearLayout with a title TextView and a
   * value TextView, bound as three independent fields.
   */
  @NonNull
  public final LinearLayout dimensionsContainer;

  @NonNull
  public final TextView dimensionsTitleTextView;

  @NonNull
  public final TextView dimensionsValueTextView;

  /**
   * The dividers are typed as plain View, so any widget class with this ID passes the lookup. Only
   * the IDs divider_1, divider_2 and divider_4 are bound.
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

  /**
   * One of three RecyclerView fields, with relatedRecyclerView and tagRecyclerView; this class
   * sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView exifRecyclerView;

  @NonNull
  public final ImageView followUserImageView;

  /**
   * One of three ConstraintLayout fields, with constraintLayout and textContainer, each found by
   * its own ID.
   */
  @NonNull
  public final ConstraintLayout imageTextContainer;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final AspectRatioImageView photoImageView;

  @NonNull
  public final TextView photoRelated;

  @NonNull
  public final ImageView qingButton;

  @NonNull
  public final LinearLayout qingContainer;

  @NonNull
  public final TextView qingTextView;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Extended floating action button, separate from wallpaperButton and wallpaperContainer further
   * down.
   */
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
  public final ConstraintLayout textContainer;

  /**
   * Looked up by R.id.toolbar; this class does not install it as an action bar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Sits with userImageView and userTextView. followUserImageView, further up, is a separate field
   * with its own ID.
   */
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
   * Private so that bind is the only way to build an instance and its null checks cannot be
   * skipped. The parameters are positional and many share the type TextView, ImageView or
   * LinearLayout, so the call in bind must list them in exactly this order. If two TextViews were
   * swapped, the code would still compile and silently bind the wrong views.
   */
  private ActivityPhotoDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView authorNameTextView, @NonNull AspectRatioImageView bgImageView,
      @NonNull AspectRatioImageView blurImageViewOne, @NonNull LottieAnimationView checkAnimationView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView collectButton,
      @NonNull LinearLayout collectContainer, @NonNull TextView collectTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ContentLoadingLayout contentLoadingLayout,
      @NonNull TextView contentTextView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView dayTextView, @NonNull LinearLayout dimensionsContainer,
      @NonNull TextView dimensionsTitleTextView, @NonNull TextView dimensionsValueTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider4,
      @NonNull ImageView downloadButton, @NonNull LinearLayout downloadContainer,
      @NonNull TextView downloadTextView, @NonNull LinearLayout downloadsContainer,
      @NonNull TextView downloadsTitleTextView, @NonNull TextView downloadsValueTextView,
      @NonNull RecyclerView exifRecyclerView, @NonNull ImageView followUserImageView,
      @NonNull ConstraintLayout imageTextContainer, @NonNull ImageView likeButton,
      @NonNull LinearLayout likeContainer, @NonNull TextView likeTextView,
      @NonNull TextView monthTextView, @NonNull AspectRatioImageView photoImageView,
      @NonNull TextView photoRelated,
      @NonNull ImageView qingButton,
      @NonNull LinearLayout qingContainer,
      @NonNull TextView qingTextView,
      @NonNull RecyclerView relatedRecyclerView,
      @NonNull NestedScrollView scrollView,
      @NonNull ExtendedFloatingActionButton setAsWallpaperButton,
      @NonNull LinearLayout sizeContainer, @NonNull TextView sizeTitleTextView,
      @NonNull TextView sizeValueTextView, @NonNull RecyclerView tagRecyclerView,
      @NonNull ConstraintLayout textContainer, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout userContainer, @NonNull ImageView userImageView,
      @NonNull TextView userTextView, @NonNull LinearLayout viewContainer,
      @NonNull TextView viewTitleTextView, @NonNull TextView viewValueTextView,
      @NonNull ImageView wallpaperButton, @NonNull LinearLayout wallpaperContainer,
      @NonNull TextView wallpaperTextView) {
    // Stores each argument unchanged; coordinatorLayout below receives the same object as
    // rootView.
    this.rootView = rootView;
    this.appBar = appBar;
    this.authorNameTextView = authorNameTextView;
    this.bgImageView = bgImageView;
    this.blurImageViewOne = blurImageViewOne;
    this.checkAnimationView = checkAnimationView;
    this.collapsingToolbar = collapsingToolbar;
    this.collectButton = collectButton;
    this.collectContainer = collectContainer;
    this.collectTextView = collectTextView;
    this.constraintLayout = constraintLayout;
    this.contentLoadingLayout = contentLoadingLayout;
    this.contentTextView = contentTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.dayTextView = dayTextView;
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
    this.exifRecyclerView = exifRecyclerView;
    this.followUserImageView = followUserImageView;
    this.imageTextContainer = imageTextContainer;
    this.likeButton = likeButton;
    this.likeContainer = likeContainer;
    this.likeTextView = likeTextView;
    this.monthTextView = monthTextView;
    this.photoImageView = photoImageView;
    this.photoRelated = photoRelated;
    this.qingButton = qingButton;
    this.qingContainer =qingContainer;
    this.qingTextView = qingTextView;
    this.relatedRecyclerView = relatedRecyclerView;
    this.scrollView = scrollView;
    this.setAsWallpaperButton = setAsWallpaperButton;
    this.sizeContainer = sizeContainer;
    this.sizeTitleTextView = sizeTitleTextView;
    this.sizeValueTextView = sizeValueTextView;
    this.tagRecyclerView = tagRecyclerView;
    this.textContainer = textContainer;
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
   * Returns the root that was given to bind. The covariant return type lets callers use
   * CoordinatorLayout methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, which yields a detached root that has
   * no parent layout params.
   */
  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches with addView below. The parent is therefore used only to
    // build layout params, and bind receives the layout's own root rather than the parent, which
    // is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    // When attachToParent is true, the new root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if a required ID is missing. When attachToParent was true, the view has
    // already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding, or throws NullPointerException
   * naming the first missing ID. rootView must be the CoordinatorLayout root of this layout; any
   * other type makes the root casts throw ClassCastException, so no binding is returned.
   */
  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target. A failed lookup breaks out past the return below with
    // id still holding the ID that failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches under rootView and returns null when nothing matches. A found
      // view of the wrong class throws ClassCastException on assignment, because the typed local
      // forces a cast.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Breaking here skips every later lookup, so only the first missing view is reported even
        // if several are absent.
        break missingId;
      }

      id = R.id.author_name_text_view;
      TextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      AspectRatioImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.blur_image_view_one;
      AspectRatioImageView blurImageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (blurImageViewOne == null) {
        break missingId;
      }

      id = R.id.check_animation_view;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView == null) {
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

      id = R.id.content_loading_layout;
      ContentLoadingLayout contentLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingLayout == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so it cannot be missing. At this point id still
      // holds R.id.content_text_view, and a failed cast surfaces as ClassCastException rather than
      // as a missing-ID error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.day_text_view;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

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
      // Because the local is typed as plain View, this check fails only when the ID is absent,
      // never because of the widget's class.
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

      id = R.id.image_text_container;
      ConstraintLayout imageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageTextContainer == null) {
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

      id = R.id.month_text_view;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      AspectRatioImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photo_related;
      TextView photoRelated = ViewBindings.findChildViewById(rootView, id);
      if (photoRelated == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of resource name, and that order decides which ID
      // the exception names when several are missing.
      id = R.id.qing_button;
      ImageView qingButton = ViewBindings.findChildViewById(rootView, id);
      if (qingButton == null) {
        break missingId;
      }

      id = R.id.qing_container;
      LinearLayout qingContainer = ViewBindings.findChildViewById(rootView, id);
      if (qingContainer == null) {
        break missingId;
      }

      id = R.id.qing_text_view;
      TextView qingTextView = ViewBindings.findChildViewById(rootView, id);
      if (qingTextView == null) {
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

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // Reached only when every lookup succeeded. rootView is cast again here, and the arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityPhotoDetailBinding((CoordinatorLayout) rootView, appBar,
          authorNameTextView, bgImageView, blurImageViewOne, checkAnimationView, collapsingToolbar,
          collectButton, collectContainer, collectTextView, constraintLayout, contentLoadingLayout,
          contentTextView, coordinatorLayout, dayTextView, dimensionsContainer,
          dimensionsTitleTextView, dimensionsValueTextView, divider1, divider2, divider4,
          downloadButton, downloadContainer, downloadTextView, downloadsContainer,
          downloadsTitleTextView, downloadsValueTextView, exifRecyclerView, followUserImageView,
          imageTextContainer, likeButton, likeContainer, likeTextView, monthTextView,
          photoImageView, photoRelated, qingButton, qingContainer,qingTextView, relatedRecyclerView,
          scrollView, setAsWallpaperButton, sizeContainer, sizeTitleTextView, sizeValueTextView,
          tagRecyclerView, textContainer, toolbar, userContainer, userImageView, userTextView,
          viewContainer, viewTitleTextView, viewValueTextView, wallpaperButton, wallpaperContainer,
          wallpaperTextView);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // like_button was the first ID not found, id equals R.id.like_button and the message ends in
    // :id/like_button, which points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and so out of both inflate overloads; the message is the only place
    // the missing ID appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
