/*
 * Gives typed access to a LinearLayout row holding two text views, with both children required.
 * bind casts the root and the constructor finds the children.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

/**
 * Binding for item_photo_exif: a title and its value.
 */
public final class ItemPhotoExifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exifTitleTextView;

  @NonNull
  public final TextView exifValueTextView;

  /**
   * The title is looked up first, so if both are missing the title's ID appears in the message.
   */
  private ItemPhotoExifBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    exifTitleTextView = RequiredViews.find(rootView, R.id.exif_title_text_view);
    exifValueTextView = RequiredViews.find(rootView, R.id.exif_value_text_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoExifBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemPhotoExifBinding((LinearLayout) rootView);
  }
}
