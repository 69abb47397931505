/*
 * Binds R.layout.activity_main, a LinearLayout root, to an object holding that root and its
 * BottomNavigationView. Both inflate overloads end in bind, which does the one child lookup and
 * either builds the binding or throws, so no caller ever holds a null field.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed handles to R.layout.activity_main: the screen container over the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a given parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // True requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.bottom_navigation;
    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigation != null) {
      // Reached only when the lookup succeeds; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
