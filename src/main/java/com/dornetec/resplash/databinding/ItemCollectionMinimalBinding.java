/*
 * Holds typed references to a MaterialCardView root and its cover image, title and count text
 * views. Construction happens only through bind. The constructor resolves each child with
 * RequiredViews, which throws on the first ID not found.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of R.layout.item_collection_minimal: a cover with its title and count.
 */
public final class ItemCollectionMinimalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final TextView collectionNameTextView;

  @NonNull
  public final TextView collectionCountTextView;

  /**
   * All three IDs are looked up from the card root, and each one must be present or no binding is
   * returned.
   */
  private ItemCollectionMinimalBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    collectionImageView = RequiredViews.find(rootView, R.id.collection_image_view);
    collectionNameTextView = RequiredViews.find(rootView, R.id.collection_name_text_view);
    collectionCountTextView = RequiredViews.find(rootView, R.id.collection_count_text_view);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionMinimalBinding bind(@NonNull View rootView) {
    // The cast to MaterialCardView happens before any child lookup, so a wrong root type throws
    // ClassCastException.
    return new ItemCollectionMinimalBinding((MaterialCardView) rootView);
  }
}
