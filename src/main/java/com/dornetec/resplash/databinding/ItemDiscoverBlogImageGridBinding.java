/*
 * Binds a blog entry card from item_discover_blog_image_grid: a title, a description and an image,
 * with the card as the layout root. Both inflate overloads end in bind. bind takes the card by
 * casting the root and finds the three children by id, failing with an exception that names the
 * first missing one. Fields are final and set once, so hotSearch-style aliasing applies here too:
 * blogCardView and getRoot return the same card.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDiscoverBlogImageGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView blogCardView;

  @NonNull
  public final TextView blogDescTextView;

  @NonNull
  public final ImageView blogImageView;

  @NonNull
  public final TextView blogTitleTextView;

  private ItemDiscoverBlogImageGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView blogCardView, @NonNull TextView blogDescTextView,
      @NonNull ImageView blogImageView, @NonNull TextView blogTitleTextView) {
    this.rootView = rootView;
    this.blogCardView = blogCardView;
    this.blogDescTextView = blogDescTextView;
    this.blogImageView = blogImageView;
    this.blogTitleTextView = blogTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverBlogImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBlogImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so the card root, not the parent, is returned.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_blog_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverBlogImageGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for. Any other root type
      // throws ClassCastException before the text and image lookups.
      MaterialCardView blogCardView = (MaterialCardView) rootView;

      // The lookup order is description, image, then title. With both the image and the title
      // absent, blog_image_view is the one named.
      id = R.id.blog_desc_text_view;
      TextView blogDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogDescTextView == null) {
        break missingId;
      }

      id = R.id.blog_image_view;
      ImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogImageView == null) {
        break missingId;
      }

      id = R.id.blog_title_text_view;
      TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogTitleTextView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as blogCardView.
      return new ItemDiscoverBlogImageGridBinding((MaterialCardView) rootView, blogCardView,
          blogDescTextView, blogImageView, blogTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
