/*
 * Gives typed access to one pager page, a FrameLayout that holds a blur image, a landscape image,
 * a vertical image and a Lottie check animation. bind casts the page, and the constructor resolves
 * the four children through RequiredViews.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornetec.resplash.R;

/**
 * Binding for item_photo_detail, one page of the vertical pager; the root (photoImageView) is
 * the whole page.
 */
public final class ItemPhotoDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout photoImageView;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final ImageView landscapeImageView;

  @NonNull
  public final ImageView verticalImageView;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  /**
   * The first of the four children that is missing throws, and no binding is created.
   */
  private ItemPhotoDetailBinding(@NonNull FrameLayout rootView) {
    photoImageView = rootView;
    blurImageView = RequiredViews.find(rootView, R.id.blur_image_view);
    landscapeImageView = RequiredViews.find(rootView, R.id.landscape_image_view);
    verticalImageView = RequiredViews.find(rootView, R.id.vertical_image_view);
    checkAnimationView = RequiredViews.find(rootView, R.id.check_animation_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return photoImageView;
  }

  @NonNull
  public static ItemPhotoDetailBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException.
    return new ItemPhotoDetailBinding((FrameLayout) rootView);
  }
}
