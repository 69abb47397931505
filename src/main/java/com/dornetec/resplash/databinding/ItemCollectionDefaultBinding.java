/*
 * Gives typed access to one collection item: a user container with its avatar and name, plus a
 * cover image, title and count, all under a LinearLayout root. bind only casts the root, and the
 * constructor resolves every child through RequiredViews, so the item is rejected as soon as one
 * ID is absent.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

/**
 * The views of R.layout.item_collection_default: a user row over a cover with its title and count.
 */
public final class ItemCollectionDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final ImageView collectionImageView;

  @NonNull
  public final TextView collectionNameTextView;

  @NonNull
  public final TextView collectionCountTextView;

  /**
   * Each child is searched among the root's descendants, so the order of these lines only decides
   * which missing view gets reported first. userContainer being found says nothing about the views
   * meant to sit inside it.
   */
  private ItemCollectionDefaultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    userContainer = RequiredViews.find(rootView, R.id.user_container);
    userImageView = RequiredViews.find(rootView, R.id.user_image_view);
    userTextView = RequiredViews.find(rootView, R.id.user_text_view);
    collectionImageView = RequiredViews.find(rootView, R.id.collection_image_view);
    collectionNameTextView = RequiredViews.find(rootView, R.id.collection_name_text_view);
    collectionCountTextView = RequiredViews.find(rootView, R.id.collection_count_text_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDefaultBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong class fails with ClassCastException
    // instead of a missing-ID error.
    return new ItemCollectionDefaultBinding((LinearLayout) rootView);
  }
}
