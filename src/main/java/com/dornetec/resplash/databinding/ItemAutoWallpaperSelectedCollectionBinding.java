/*
 * Keeps typed references to the views of a row showing one selected collection: a card, an image,
 * a name label and a remove button, all under a LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each child by id
 * and returns an instance only when all four are present; otherwise it throws. The fields are
 * final and set once by the private constructor, so a binding keeps pointing at the views it was
 * made from.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemAutoWallpaperSelectedCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView collectionCardView;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final TextView collectionNameTextView;

  @NonNull
  public final ImageView removeButton;

  private ItemAutoWallpaperSelectedCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView collectionCardView, @NonNull ImageView collectionImageView,
      @NonNull TextView collectionNameTextView, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.collectionCardView = collectionCardView;
    this.collectionImageView = collectionImageView;
    this.collectionNameTextView = collectionNameTextView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoWallpaperSelectedCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoWallpaperSelectedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the parent still supplies layout
    // params and the return value is the row root. Passing true here would make the inflater
    // return the parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_wallpaper_selected_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoWallpaperSelectedCollectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view, so only
    // the first missing view in lookup order is named. For example, with both the image and the
    // remove button absent, collection_image_view is reported.
    missingId: {
      id = R.id.collection_card_view;
      MaterialCardView collectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (collectionCardView == null) {
        break missingId;
      }

      id = R.id.collection_image_view;
      ImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      id = R.id.collection_name_text_view;
      TextView collectionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionNameTextView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind does not have a LinearLayout root.
      return new ItemAutoWallpaperSelectedCollectionBinding((LinearLayout) rootView,
          collectionCardView, collectionImageView, collectionNameTextView, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
