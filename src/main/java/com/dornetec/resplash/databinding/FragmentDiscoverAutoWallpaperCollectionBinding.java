/*
 * Binds the fragment_discover_auto_wallpaper_collection layout, rooted in a NestedScrollView, to
 * four typed fields: two RecyclerViews, an OverflowPagerIndicator and a TextView. The inflate
 * overloads produce a root and delegate to bind, which fetches the four views by ID in turn and
 * throws on the first one missing, naming it.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

import cz.intik.overflowindicator.OverflowPagerIndicator;

@SuppressWarnings("unused")
public final class FragmentDiscoverAutoWallpaperCollectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView featuredCollectionRecyclerView;

  /**
   * Resolved by ID like the other views, so the XML view under page_indicator must be an
   * OverflowPagerIndicator or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OverflowPagerIndicator pageIndicator;

  @NonNull
  public final RecyclerView popularCollectionsRecyclerView;

  @NonNull
  public final TextView popularTitleTextView;

  /**
   * The fields are final, so a binding stays tied to this one view tree; a re-inflated layout
   * needs a new binding from bind.
   */
  private FragmentDiscoverAutoWallpaperCollectionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView featuredCollectionRecyclerView,
      @NonNull OverflowPagerIndicator pageIndicator,
      @NonNull RecyclerView popularCollectionsRecyclerView,
      @NonNull TextView popularTitleTextView) {
    this.rootView = rootView;
    this.featuredCollectionRecyclerView = featuredCollectionRecyclerView;
    this.pageIndicator = pageIndicator;
    this.popularCollectionsRecyclerView = popularCollectionsRecyclerView;
    this.popularTitleTextView = popularTitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverAutoWallpaperCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverAutoWallpaperCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is then added to a parent that must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_discover_auto_wallpaper_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverAutoWallpaperCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from any check below jumps past the return straight to the exception code, with id
    // naming the failing lookup.
    missingId: {
      // Checked first, so if this and page_indicator are both absent, the exception names
      // featured_collection_recycler_view.
      id = R.id.featured_collection_recycler_view;
      RecyclerView featuredCollectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredCollectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      OverflowPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.popular_collections_recycler_view;
      RecyclerView popularCollectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularCollectionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.popular_title_text_view;
      TextView popularTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleTextView == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the cast needs the root to be a
      // NestedScrollView.
      return new FragmentDiscoverAutoWallpaperCollectionBinding((NestedScrollView) rootView,
          featuredCollectionRecyclerView, pageIndicator, popularCollectionsRecyclerView,
          popularTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
