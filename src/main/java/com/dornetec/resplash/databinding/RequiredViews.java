/*
 * Finds a child view by ID and throws a NullPointerException naming the resource when it is
 * absent.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The lookup many bindings share: a view that must be in the layout.
 */
final class RequiredViews {
  private RequiredViews() {
  }

  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred from the caller's assignment, so a view of another class fails with
    // ClassCastException at the caller, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
