/*
 * Binds a small card showing an image and a title, where the card is the layout root itself. bind
 * needs only two child lookups, because the card reference comes from casting the root;
 * hotSearchCardView and getRoot therefore return the same object. ItemCategorySearchRecycleBinding
 * calls this bind for each of its six cells.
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

public final class ItemCategorySearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView hotSearchCardView;

  @NonNull
  public final ImageView hotSearchImageView;

  @NonNull
  public final TextView hotSearchTitleTextView;

  private ItemCategorySearchBinding(@NonNull MaterialCardView rootView,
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
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the returned view is the card, not the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The card comes from the cast root rather than a lookup, so no id is checked for it. A root
      // that is not a MaterialCardView throws ClassCastException here, before any child lookup.
      MaterialCardView hotSearchCardView = (MaterialCardView) rootView;

      id = R.id.hot_search_image_view;
      // If both children are missing, the message names hot_search_image_view, because it is
      // checked first and the break leaves id on it.
      ImageView hotSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchImageView == null) {
        break missingId;
      }

      id = R.id.hot_search_title_text_view;
      TextView hotSearchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitleTextView == null) {
        break missingId;
      }

      return new ItemCategorySearchBinding((MaterialCardView) rootView, hotSearchCardView,
          hotSearchImageView, hotSearchTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
