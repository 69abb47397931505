/*
 * Binds a blog entry card from item_discover_blog_image_left: a title, a description and an image,
 * with the card as the layout root. The ids and fields match ItemDiscoverBlogImageGridBinding, so
 * the two cards can be filled by the same kind of code. bind casts the root to get the card, finds
 * the three children by id and builds the instance only when all are present. Otherwise it throws
 * naming the first missing id.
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

public final class ItemDiscoverBlogImageLeftBinding implements ViewBinding {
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

  private ItemDiscoverBlogImageLeftBinding(@NonNull MaterialCardView rootView,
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
  public static ItemDiscoverBlogImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBlogImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after a detached inflate, so the return is the card root rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_blog_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverBlogImageLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken from the cast root, so no id is checked for it. A root of another type fails here
      // with ClassCastException.
      MaterialCardView blogCardView = (MaterialCardView) rootView;

      // Description is checked first, then image, then title. With the description and title both
      // missing, blog_desc_text_view is reported.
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

      // rootView and blogCardView end up referring to the same card object.
      return new ItemDiscoverBlogImageLeftBinding((MaterialCardView) rootView, blogCardView,
          blogDescTextView, blogImageView, blogTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
