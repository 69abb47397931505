/*
 * Binds a LinearLayout root and its MaterialToolbar. bind casts the root, and the constructor
 * looks the toolbar up by R.id.toolbar through RequiredViews.find.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_search_detail: a toolbar over the container of SearchDetailFragment.
 */
public final class ActivitySearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySearchDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = RequiredViews.find(rootView, R.id.toolbar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivitySearchDetailBinding((LinearLayout) rootView);
  }
}
