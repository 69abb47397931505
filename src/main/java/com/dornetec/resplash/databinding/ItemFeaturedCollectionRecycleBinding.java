/*
 * Binds the item_featured_collection_recycle layout into one object. The layout has a LinearLayout
 * root that holds a RecyclerView and a title TextView. Both inflate overloads pass the inflated
 * tree to bind. bind resolves the two children in order and returns the binding, or throws naming
 * the first ID it could not find.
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

public final class ItemFeaturedCollectionRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView featuredRecyclerView;

  @NonNull
  public final TextView searchTitleTextView;

  private ItemFeaturedCollectionRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView featuredRecyclerView, @NonNull TextView searchTitleTextView) {
    this.rootView = rootView;
    this.featuredRecyclerView = featuredRecyclerView;
    this.searchTitleTextView = searchTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedCollectionRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedCollectionRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below is the attach step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_collection_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but the cast happens only after both children are found, so a
   * missing child is reported first.
   */
  @NonNull
  public static ItemFeaturedCollectionRecycleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The first null lookup breaks out with id unchanged; with the recycler view missing, the
    // title is never searched and the message names R.id.featured_recycler_view.
    missingId: {
      id = R.id.featured_recycler_view;
      RecyclerView featuredRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_title_text_view;
      TextView searchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTextView == null) {
        break missingId;
      }

      return new ItemFeaturedCollectionRecycleBinding((LinearLayout) rootView, featuredRecyclerView,
          searchTitleTextView);
    }
    // The failing ID is turned into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
