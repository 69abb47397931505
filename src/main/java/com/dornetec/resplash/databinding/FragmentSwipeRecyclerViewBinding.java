/*
 * Wraps one inflated fragment view tree and exposes its FrameLayout root, the RecyclerView, the
 * SwipeRefreshLayout and the nested empty/error binding as typed fields. Callers go through bind,
 * which finds each child by ID in a fixed order and calls the private constructor only after every
 * lookup has succeeded. A built instance therefore never holds a null field. Each instance only
 * keeps references into the one view tree it was bound to.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

/**
 * The view of BaseSwipeRecyclerViewFragment: a refreshable list over the empty/error state.
 */
public final class FragmentSwipeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyErrorStateBinding emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSwipeRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyErrorStateBinding emptyStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the ID that was
    // missing. For example, if recycler_view is absent, the message names recycler_view and
    // swipe_refresh_layout is never searched.
    missingId: {
      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, so a missing title or subtitle inside it throws
      // from that bind before recycler_view is checked.
      LayoutEmptyErrorStateBinding binding_emptyStateLayout =
          LayoutEmptyErrorStateBinding.bind(emptyStateLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new FragmentSwipeRecyclerViewBinding((FrameLayout) rootView, binding_emptyStateLayout,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
