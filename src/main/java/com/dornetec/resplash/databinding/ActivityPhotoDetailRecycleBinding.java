/*
 * Wraps a layout whose root is the ViewPager2 itself, so the one field and getRoot return the same
 * object and bind needs no child lookup.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for activity_photo_detail_recycle, whose root is the pager itself.
 */
public final class ActivityPhotoDetailRecycleBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 photoDetailViewpager;

  private ActivityPhotoDetailRecycleBinding(@NonNull ViewPager2 photoDetailViewpager) {
    this.photoDetailViewpager = photoDetailViewpager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return photoDetailViewpager;
  }

  @NonNull
  public static ActivityPhotoDetailRecycleBinding bind(@NonNull View rootView) {
    // Any other root class fails this cast with ClassCastException.
    return new ActivityPhotoDetailRecycleBinding((ViewPager2) rootView);
  }
}
