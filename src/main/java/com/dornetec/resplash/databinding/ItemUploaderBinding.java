/*
 * Gives typed access to an uploader item: the user container, avatar, name and follow icon, plus
 * three photo image views, under a LinearLayout root. bind casts the root, and the constructor
 * fetches all seven children through RequiredViews. The item is rejected on the first ID that is
 * not found.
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
 * The views of R.layout.item_uploader: a user row with a follow button over up to three of the user's photos.
 */
public final class ItemUploaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final ImageView followImageView;

  @NonNull
  public final ImageView photoImageView1;

  @NonNull
  public final ImageView photoImageView2;

  @NonNull
  public final ImageView photoImageView3;

  /**
   * The three photo views are each required, so the layout must always contain all of them even
   * when fewer photos are shown.
   */
  private ItemUploaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    userContainer = RequiredViews.find(rootView, R.id.user_container);
    userImageView = RequiredViews.find(rootView, R.id.user_image_view);
    userTextView = RequiredViews.find(rootView, R.id.user_text_view);
    followImageView = RequiredViews.find(rootView, R.id.follow_image_view);
    photoImageView1 = RequiredViews.find(rootView, R.id.photo_image_view1);
    photoImageView2 = RequiredViews.find(rootView, R.id.photo_image_view2);
    photoImageView3 = RequiredViews.find(rootView, R.id.photo_image_view3);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploaderBinding bind(@NonNull View rootView) {
    // The cast precedes the lookups, so a wrong root type throws ClassCastException before any
    // missing-ID error.
    return new ItemUploaderBinding((LinearLayout) rootView);
  }
}
