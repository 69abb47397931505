/*
 * View binding that holds only the root LinearLayout of its layout.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The view of R.layout.activity_artist_detail: a toolbar over the container of the artist's photos.
 */
public final class ActivityArtistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityArtistDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistDetailBinding bind(@NonNull View rootView) {
    // No child is looked up, so bind never fails for a missing view; it throws ClassCastException
    // only when the root is not a LinearLayout.
    return new ActivityArtistDetailBinding((LinearLayout) rootView);
  }
}
