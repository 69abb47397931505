/*
 * Inflates or wraps one photo grid item and exposes its eight child views as typed fields. Both
 * inflate overloads end in bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only when all of them are present. The first missing child stops the process
 * with a NullPointerException naming its resource, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;

/**
 * Holds the views of R.layout.item_photo_grid under a LinearLayout root. All of them are required.
 */
public final class ItemPhotoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorNameTextView;

  @NonNull
  public final LottieAnimationView checkAnimationView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final AspectRatioImageView photoImageView;

  @NonNull
  public final LinearLayout textContainer;

  private ItemPhotoGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorNameTextView, @NonNull LottieAnimationView checkAnimationView,
      @NonNull TextView contentTextView, @NonNull TextView dayTextView,
      @NonNull ImageView imageVideo, @NonNull TextView monthTextView,
      @NonNull AspectRatioImageView photoImageView, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.authorNameTextView = authorNameTextView;
    this.checkAnimationView = checkAnimationView;
    this.contentTextView = contentTextView;
    this.dayTextView = dayTextView;
    this.imageVideo = imageVideo;
    this.monthTextView = monthTextView;
    this.photoImageView = photoImageView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated root has no parent, so the layout parameters declared on its root element are not
   * applied and the view stays detached.
   */
  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added afterwards. This way inflate
    // returns the item root itself, not the parent that attaching would return, while the parent
    // still supplies the layout parameters. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing ID. For example, if
    // day_text_view and month_text_view are both absent, only day_text_view is reported, because
    // it is checked first.
    missingId: {
      id = R.id.author_name_text_view;
      TextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.check_animation_view;
      LottieAnimationView checkAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkAnimationView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.day_text_view;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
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

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups have succeeded, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemPhotoGridBinding((LinearLayout) rootView, authorNameTextView,
          checkAnimationView, contentTextView, dayTextView, imageVideo, monthTextView,
          photoImageView, textContainer);
    }
    // The message carries the full resource name, such as package:id/name, of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
