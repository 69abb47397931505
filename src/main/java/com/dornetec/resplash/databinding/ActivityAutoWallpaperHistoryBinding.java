/*
 * Holds typed references to the auto-wallpaper history layout's list and its empty-state block.
 * Callers either call inflate, which hands the new root to bind, or pass an existing root to bind.
 * Both paths run the private constructor, which looks up every field once, so the final fields
 * keep the views found at creation.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

public final class ActivityAutoWallpaperHistoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final LayoutEmptyErrorStateBinding emptyStateLayout;

  private ActivityAutoWallpaperHistoryBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    recyclerView = RequiredViews.find(rootView, R.id.recycler_view);
    // The empty-state view is wrapped in its own LayoutEmptyErrorStateBinding, so its children are
    // reached through emptyStateLayout rather than through this class.
    emptyStateLayout = LayoutEmptyErrorStateBinding.bind(RequiredViews.find(rootView, R.id.empty_state_layout));
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoWallpaperHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // attaching; attachment is done by hand below, so a null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_auto_wallpaper_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoWallpaperHistoryBinding bind(@NonNull View rootView) {
    return new ActivityAutoWallpaperHistoryBinding((android.widget.LinearLayout) rootView);
  }
}
