/*
 * Binds the item_auto_wallpaper_history layout, whose root is a LinearLayout. It exposes a
 * MaterialCardView, an AspectRatioImageView, two ImageViews, two TextViews and an inner
 * LinearLayout as final fields. The inflate overloads inflate the layout and pass it to bind. bind
 * resolves each id under the root and either builds the binding or throws, naming the first absent
 * id.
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

import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.AspectRatioImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemAutoWallpaperHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final MaterialCardView photoCardView;

  /**
   * Typed as AspectRatioImageView, so the layout view with this id must be that class or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView photoImageView;

  @NonNull
  public final TextView setDateTextView;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  private ItemAutoWallpaperHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageVideo, @NonNull MaterialCardView photoCardView,
      @NonNull AspectRatioImageView photoImageView, @NonNull TextView setDateTextView,
      @NonNull LinearLayout userContainer, @NonNull ImageView userImageView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.imageVideo = imageVideo;
    this.photoCardView = photoCardView;
    this.photoImageView = photoImageView;
    this.setDateTextView = setDateTextView;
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
  public static ItemAutoWallpaperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoWallpaperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root LayoutParams built by the parent's
    // type without adding it. The optional add happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_wallpaper_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoWallpaperHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, 'id' holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.photo_card_view;
      MaterialCardView photoCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoCardView == null) {
        break missingId;
      }

      // Looked up from rootView rather than from photoCardView, so it is found whether or not it
      // is nested inside the card.
      id = R.id.photo_image_view;
      AspectRatioImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.set_date_text_view;
      TextView setDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (setDateTextView == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // R.id.user_image_view is shared with other layouts, but the search stays within this item's
      // tree, so each inflated item binds its own view.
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

      // The root cast to LinearLayout must match the layout's root type; any other root class
      // throws ClassCastException.
      return new ItemAutoWallpaperHistoryBinding((LinearLayout) rootView, imageVideo, photoCardView,
          photoImageView, setDateTextView, userContainer, userImageView, userTextView);
    }
    // With user_text_view absent, for example, id still holds that id, so the message ends in
    // ":id/user_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
