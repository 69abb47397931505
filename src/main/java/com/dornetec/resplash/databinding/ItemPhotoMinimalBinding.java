/*
 * Holds typed references to a minimal photo item: a FrameLayout root with a Lottie check
 * animation, an image view and the photo view. bind searches for the three children in a fixed
 * order and calls the constructor only when all of them exist. The first missing one is reported
 * by its resource name in a NullPointerException.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;

/**
 * Holds the views of R.layout.item_photo_minimal under a FrameLayout root. All are required.
 */
public final class ItemPhotoMinimalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final AspectRatioImageView photoImageView;

  private ItemPhotoMinimalBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView checkAnimationView, @NonNull ImageView imageVideo,
      @NonNull AspectRatioImageView photoImageView) {
    this.rootView = rootView;
    this.checkAnimationView = checkAnimationView;
    this.imageVideo = imageVideo;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoMinimalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that ID. If
    // check_animation_view is absent, neither image view is searched.
    missingId: {
      id = R.id.check_animation_view;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      AspectRatioImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after every child was found, so a wrong root type
      // fails here with ClassCastException.
      return new ItemPhotoMinimalBinding((FrameLayout) rootView, checkAnimationView, imageVideo,
          photoImageView);
    }
    // getResourceName gives the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
