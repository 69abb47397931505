/*
 * Wraps a layout with no children to look up, so binding only casts the root to Chip.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;

/**
 * Binding for item_photo_tag, whose root is the chip itself.
 */
public final class ItemPhotoTagBinding implements ViewBinding {
  @NonNull
  public final Chip tagChip;

  private ItemPhotoTagBinding(@NonNull Chip tagChip) {
    this.tagChip = tagChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return tagChip;
  }

  @NonNull
  public static ItemPhotoTagBinding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException.
    return new ItemPhotoTagBinding((Chip) rootView);
  }
}
