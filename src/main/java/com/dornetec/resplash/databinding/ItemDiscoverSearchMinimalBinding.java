/*
 * Binds the item_discover_search_minimal layout, whose FrameLayout root also serves as
 * hotSearchCardView and contains an image and a title. inflate builds the tree and defers to bind.
 * bind first casts the root, then resolves the two children in a fixed order. It either builds the
 * binding or throws, naming the first absent ID.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ItemDiscoverSearchMinimalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final FrameLayout hotSearchCardView;

  @NonNull
  public final ImageView hotSearchImageView;

  @NonNull
  public final TextView hotSearchTitleTextView;

  private ItemDiscoverSearchMinimalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hotSearchCardView, @NonNull ImageView hotSearchImageView,
      @NonNull TextView hotSearchTitleTextView) {
    this.rootView = rootView;
    this.hotSearchCardView = hotSearchCardView;
    this.hotSearchImageView = hotSearchImageView;
    this.hotSearchTitleTextView = hotSearchTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverSearchMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverSearchMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below is the only attach step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discover_search_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout: the cast happens before the lookups, so another root type
   * throws ClassCastException ahead of any missing-ID check.
   */
  @NonNull
  public static ItemDiscoverSearchMinimalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    FrameLayout hotSearchCardView = (FrameLayout) rootView;

    int id;
    // Each break leaves id naming the failed lookup; with the image present but the title missing,
    // id ends as R.id.hot_search_title_text_view.
    missingId: {
      id = R.id.hot_search_image_view;
      ImageView hotSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchImageView == null) {
        break missingId;
      }

      id = R.id.hot_search_title_text_view;
      TextView hotSearchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitleTextView == null) {
        break missingId;
      }

      return new ItemDiscoverSearchMinimalBinding((FrameLayout) rootView, hotSearchCardView,
          hotSearchImageView, hotSearchTitleTextView);
    }
    // The readable resource name replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
