/*
 * Binds the fragment_featured_collection layout, a CoordinatorLayout root with an app bar,
 * toolbar, top search input and fragment container, to typed fields. The inflate overloads hand
 * their root to bind, which looks up the four views by ID in alphabetical order and either returns
 * a complete holder or throws naming the first absent ID.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public final class FragmentFeaturedCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as FragmentContainerView, so the view under discover_photo_container in the XML must be
   * one, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView discoverPhotoContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout topSearchTextInputLayout;

  /**
   * Private and fed only by bind, after all four lookups returned non-null views.
   */
  private FragmentFeaturedCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView discoverPhotoContainer,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout topSearchTextInputLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.discoverPhotoContainer = discoverPhotoContainer;
    this.toolbar = toolbar;
    this.topSearchTextInputLayout = topSearchTextInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false even when attaching, since attaching there would make it return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_featured_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Example: a layout lacking toolbar passes app_bar and discover_photo_container, sets id to
    // toolbar, breaks, and the message names toolbar; top_search_text_input_layout is never
    // checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.discover_photo_container;
      FragmentContainerView discoverPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoverPhotoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_search_text_input_layout;
      TextInputLayout topSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchTextInputLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentFeaturedCollectionBinding((CoordinatorLayout) rootView, appBar,
          discoverPhotoContainer, toolbar, topSearchTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
