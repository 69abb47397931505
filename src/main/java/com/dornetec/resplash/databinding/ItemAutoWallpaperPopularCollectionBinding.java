/*
 * Gives typed access to one list item's card, cover image, two text views and add button, all
 * under a LinearLayout root. bind casts the given view, and the private constructor then fetches
 * each child through RequiredViews. A missing ID therefore throws before any instance exists.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of R.layout.item_auto_wallpaper_popular_collection: a cover card with its add button, title and count.
 */
public final class ItemAutoWallpaperPopularCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView collectionCardView;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final TextView collectionNameTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView addButton;

  /**
   * Lookups run in field order, and the first absent ID stops construction with that ID's resource
   * name in the message.
   */
  private ItemAutoWallpaperPopularCollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    collectionCardView = RequiredViews.find(rootView, R.id.collection_card_view);
    collectionImageView = RequiredViews.find(rootView, R.id.collection_image_view);
    collectionNameTextView = RequiredViews.find(rootView, R.id.collection_name_text_view);
    userNameTextView = RequiredViews.find(rootView, R.id.user_name_text_view);
    addButton = RequiredViews.find(rootView, R.id.add_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoWallpaperPopularCollectionBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any child is
    // looked up.
    return new ItemAutoWallpaperPopularCollectionBinding((LinearLayout) rootView);
  }
}
