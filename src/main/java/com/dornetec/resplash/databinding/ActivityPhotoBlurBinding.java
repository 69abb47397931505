/*
 * Gives typed access to a FrameLayout-rooted layout holding a container, a plain ImageView, an
 * AspectRatioImageView and two MaterialButtons. bind only casts the root. Every child lookup runs
 * in the private constructor through RequiredViews.find, one per field in declaration order.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_photo_blur: imageTextContainer holds the blurred copy and the photo, and
 * is what gets saved or set as wallpaper.
 */
public final class ActivityPhotoBlurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageTextContainer;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final AspectRatioImageView photoImageView;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialButton wallpaperButton;

  /**
   * All five fields are final and assigned only here, so every lookup has run before bind returns
   * the instance.
   */
  private ActivityPhotoBlurBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    imageTextContainer = RequiredViews.find(rootView, R.id.image_text_container);
    blurImageView = RequiredViews.find(rootView, R.id.blur_image_view);
    photoImageView = RequiredViews.find(rootView, R.id.photo_image_view);
    downloadButton = RequiredViews.find(rootView, R.id.download_button);
    wallpaperButton = RequiredViews.find(rootView, R.id.wallpaper_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBlurBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException before any child is looked up.
    return new ActivityPhotoBlurBinding((FrameLayout) rootView);
  }
}
