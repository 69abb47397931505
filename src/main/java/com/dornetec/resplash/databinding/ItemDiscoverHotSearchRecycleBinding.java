/*
 * Binds the item_discover_hot_search_recycle layout into one object with public final fields. The
 * layout has a LinearLayout root that holds a RecyclerView and a title TextView. Both inflate
 * overloads pass the new tree to bind. bind resolves the two children in order and either returns
 * the binding or throws, naming the first missing ID.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ItemDiscoverHotSearchRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView searchTitleTextView;

  private ItemDiscoverHotSearchRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchRecyclerView, @NonNull TextView searchTitleTextView) {
    this.rootView = rootView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTitleTextView = searchTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverHotSearchRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so the returned root is detached and gets no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverHotSearchRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach point;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_discover_hot_search_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but it is cast only in the return after both children are
   * found, so a missing child is reported first.
   */
  @NonNull
  public static ItemDiscoverHotSearchRecycleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break skips the return with id still naming the failed lookup; if the recycler view is
    // present but the title is not, id ends as R.id.search_title_text_view.
    missingId: {
      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_title_text_view;
      TextView searchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTextView == null) {
        break missingId;
      }

      return new ItemDiscoverHotSearchRecycleBinding((LinearLayout) rootView, searchRecyclerView,
          searchTitleTextView);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
