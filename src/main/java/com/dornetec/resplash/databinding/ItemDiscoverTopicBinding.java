/*
 * Binds the item_discover_topic layout, whose MaterialCardView root also serves as
 * hotSearchCardView and contains an image and a title. The inflate overloads produce the tree and
 * call bind. bind casts the root, then looks up the two children in order. It either returns a
 * binding or throws with the name of the first missing ID.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDiscoverTopicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same MaterialCardView as rootView, because bind fills it by casting the root instead
   * of searching the children.
   */
  @NonNull
  public final MaterialCardView hotSearchCardView;

  @NonNull
  public final ImageView hotSearchImageView;

  @NonNull
  public final TextView hotSearchTitleTextView;

  private ItemDiscoverTopicBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView hotSearchCardView, @NonNull ImageView hotSearchImageView,
      @NonNull TextView hotSearchTitleTextView) {
    this.rootView = rootView;
    this.hotSearchCardView = hotSearchCardView;
    this.hotSearchImageView = hotSearchImageView;
    this.hotSearchTitleTextView = hotSearchTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes generate no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the following addView does that only on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discover_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, since the cast runs before the lookups; another root type
   * fails with ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static ItemDiscoverTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    MaterialCardView hotSearchCardView = (MaterialCardView) rootView;

    int id;
    // A break carries the current id out of the block; if the image view is absent, the title
    // lookup never runs and id stays R.id.hot_search_image_view.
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

      return new ItemDiscoverTopicBinding((MaterialCardView) rootView, hotSearchCardView,
          hotSearchImageView, hotSearchTitleTextView);
    }
    // getResourceName gives the entry name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
