/*
 * Binds a card root holding an image and a title, with the same ids and field names as
 * ItemCategorySearchBinding but inflated from item_category_search_default. bind casts the root to
 * get the card, so hotSearchCardView and getRoot are the same object. It then finds the two
 * children by id and throws naming the first one that is missing.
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

public final class ItemCategorySearchDefaultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView hotSearchCardView;

  @NonNull
  public final ImageView hotSearchImageView;

  @NonNull
  public final TextView hotSearchTitleTextView;

  private ItemCategorySearchDefaultBinding(@NonNull MaterialCardView rootView,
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
  public static ItemCategorySearchDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so the card root is returned rather than the
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_search_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchDefaultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // No lookup is done for the card because it is the root. A root of another type fails with
      // ClassCastException before the children are checked.
      MaterialCardView hotSearchCardView = (MaterialCardView) rootView;

      id = R.id.hot_search_image_view;
      // Checked before the title, so when both are absent the error names hot_search_image_view.
      ImageView hotSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchImageView == null) {
        break missingId;
      }

      id = R.id.hot_search_title_text_view;
      TextView hotSearchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTitleTextView == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public hotSearchCardView.
      return new ItemCategorySearchDefaultBinding((MaterialCardView) rootView, hotSearchCardView,
          hotSearchImageView, hotSearchTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
