/*
 * Wraps only the FrameLayout root of the login layout; no child is bound, so bind just casts and
 * getRoot returns that same view. Both inflate overloads create the tree unattached, optionally
 * add it to the parent and pass it to bind.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

/**
 * Typed references to the views in R.layout.activity_unsplash_login.
 */
public final class ActivityUnsplashLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUnsplashLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsplashLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsplashLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unsplash_login, parent, false);
    // True requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsplashLoginBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityUnsplashLoginBinding((FrameLayout) rootView);
  }
}
