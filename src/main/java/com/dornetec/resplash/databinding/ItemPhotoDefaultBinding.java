/*
 * Binds the item_photo_default layout into one object with a public final field for each of
 * twenty-five required child views under a LinearLayout root. Several children come in pairs whose
 * second member has the suffix 2: authorNameTextView, checkAnimationView, contentTextView,
 * dayTextView, downloadButton, imageVideo, monthTextView and photoImageView. Others, such as
 * bgImageView2, likeButton and userTextView, appear once. Both inflate overloads create the tree
 * and pass it to bind. bind looks up every child by ID in a fixed alphabetical order and either
 * returns the binding or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemPhotoDefaultBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; bind fills every public field from a child lookup,
   * never from the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field comes from a findChildViewById result that bind checked for null, so once an
   * instance exists every field holds a view from the same inflated tree.
   */
  @NonNull
  public final TextView authorNameTextView;

  @NonNull
  public final TextView authorNameTextView2;

  /**
   * bgImageView2, photoImageView and photoImageView2 are typed as the app's AspectRatioImageView;
   * the views behind these IDs must be of that class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView bgImageView2;

  /**
   * Both Lottie views are required: if check_animation_view2 is absent from the layout, bind
   * throws even when check_animation_view is present.
   */
  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final LottieAnimationView checkAnimationView2;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentTextView2;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView dayTextView2;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView downloadButton2;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final ImageView imageVideo2;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView monthTextView2;

  @NonNull
  public final MaterialCardView photoCardView;

  @NonNull
  public final AspectRatioImageView photoImageView;

  @NonNull
  public final AspectRatioImageView photoImageView2;

  @NonNull
  public final TextView sponsoredTextView;

  /**
   * textContainer and userContainer are ConstraintLayouts; views nested inside them are still
   * found from the root, because findChildViewById searches the subtrees of the root's children.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * parameters are positional, and several share a type.
   */
  private ItemPhotoDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorNameTextView, @NonNull TextView authorNameTextView2,
      @NonNull AspectRatioImageView bgImageView2, @NonNull LottieAnimationView checkAnimationView,
      @NonNull LottieAnimationView checkAnimationView2, @NonNull ImageView collectButton,
      @NonNull TextView contentTextView, @NonNull TextView contentTextView2,
      @NonNull TextView dayTextView, @NonNull TextView dayTextView2,
      @NonNull ImageView downloadButton, @NonNull ImageView downloadButton2,
      @NonNull ImageView imageVideo, @NonNull ImageView imageVideo2, @NonNull ImageView likeButton,
      @NonNull TextView monthTextView, @NonNull TextView monthTextView2,
      @NonNull MaterialCardView photoCardView, @NonNull AspectRatioImageView photoImageView,
      @NonNull AspectRatioImageView photoImageView2, @NonNull TextView sponsoredTextView,
      @NonNull ConstraintLayout textContainer, @NonNull ConstraintLayout userContainer,
      @NonNull ImageView userImageView, @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.authorNameTextView = authorNameTextView;
    this.authorNameTextView2 = authorNameTextView2;
    this.bgImageView2 = bgImageView2;
    this.checkAnimationView = checkAnimationView;
    this.checkAnimationView2 = checkAnimationView2;
    this.collectButton = collectButton;
    this.contentTextView = contentTextView;
    this.contentTextView2 = contentTextView2;
    this.dayTextView = dayTextView;
    this.dayTextView2 = dayTextView2;
    this.downloadButton = downloadButton;
    this.downloadButton2 = downloadButton2;
    this.imageVideo = imageVideo;
    this.imageVideo2 = imageVideo2;
    this.likeButton = likeButton;
    this.monthTextView = monthTextView;
    this.monthTextView2 = monthTextView2;
    this.photoCardView = photoCardView;
    this.photoImageView = photoImageView;
    this.photoImageView2 = photoImageView2;
    this.sponsoredTextView = sponsoredTextView;
    this.textContainer = textContainer;
    this.userContainer = userContainer;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes are not turned
    // into LayoutParams; callers that need those should pass a parent to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while the addView
    // below decides attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout; the LinearLayout cast runs only in
   * the return after all twenty-five lookups, so a missing child is reported before a wrong root
   * type.
   */
  @NonNull
  public static ItemPhotoDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order written, and the first null stops the rest: if both
    // check_animation_view2 and like_button were absent, id would hold R.id.check_animation_view2
    // when control leaves the block, and only that name would reach the message.
    missingId: {
      id = R.id.author_name_text_view;
      TextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.author_name_text_view2;
      TextView authorNameTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView2 == null) {
        break missingId;
      }

      id = R.id.bg_image_view2;
      AspectRatioImageView bgImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView2 == null) {
        break missingId;
      }

      id = R.id.check_animation_view;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView == null) {
        break missingId;
      }

      id = R.id.check_animation_view2;
      LottieAnimationView checkAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView2 == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view2;
      TextView contentTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView2 == null) {
        break missingId;
      }

      id = R.id.day_text_view;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.day_text_view2;
      TextView dayTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView2 == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_button2;
      ImageView downloadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton2 == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.image_video2;
      ImageView imageVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo2 == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.month_text_view;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      id = R.id.month_text_view2;
      TextView monthTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView2 == null) {
        break missingId;
      }

      id = R.id.photo_card_view;
      MaterialCardView photoCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoCardView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      AspectRatioImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photo_image_view2;
      AspectRatioImageView photoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView2 == null) {
        break missingId;
      }

      id = R.id.sponsored_text_view;
      TextView sponsoredTextView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredTextView == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // This is the last of the twenty-five lookups, so a layout missing only user_text_view goes
      // through all twenty-four earlier searches before failing.
      id = R.id.user_text_view;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; because it is positional, swapping two
      // TextViews such as dayTextView and monthTextView would still compile but bind the wrong
      // widgets.
      return new ItemPhotoDefaultBinding((LinearLayout) rootView, authorNameTextView,
          authorNameTextView2, bgImageView2, checkAnimationView, checkAnimationView2, collectButton,
          contentTextView, contentTextView2, dayTextView, dayTextView2, downloadButton,
          downloadButton2, imageVideo, imageVideo2, likeButton, monthTextView, monthTextView2,
          photoCardView, photoImageView, photoImageView2, sponsoredTextView, textContainer,
          userContainer, userImageView, userTextView);
    }
    // getResourceName yields the full resource name, so the message ends in something like
    // id/user_text_view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
