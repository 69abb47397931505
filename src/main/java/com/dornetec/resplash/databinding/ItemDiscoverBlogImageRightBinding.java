/*
 * Wraps the views of the item_discover_blog_image_right layout in one object: a CardView root plus
 * two text views and an image view. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or call bind on a view already inflated from that layout.
 * bind casts the root, resolves each child by ID in a fixed order, and then either builds the
 * binding through the private constructor or throws.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ItemDiscoverBlogImageRightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, because bind casts the root itself instead of
   * looking up a child for this field.
   */
  @NonNull
  public final CardView blogCardView;

  @NonNull
  public final TextView blogDescTextView;

  @NonNull
  public final ImageView blogImageView;

  @NonNull
  public final TextView blogTitleTextView;

  private ItemDiscoverBlogImageRightBinding(@NonNull CardView rootView,
      @NonNull CardView blogCardView, @NonNull TextView blogDescTextView,
      @NonNull ImageView blogImageView, @NonNull TextView blogTitleTextView) {
    this.rootView = rootView;
    this.blogCardView = blogCardView;
    this.blogDescTextView = blogDescTextView;
    this.blogImageView = blogImageView;
    this.blogTitleTextView = blogTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverBlogImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverBlogImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while the addView
    // below decides attachment; attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_discover_blog_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView: the cast runs before any lookup, so a root of another type fails
   * with ClassCastException rather than with the missing-ID message.
   */
  @NonNull
  public static ItemDiscoverBlogImageRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    CardView blogCardView = (CardView) rootView;

    int id;
    // Each break leaves id set to the resource that was not found; for example, if the description
    // view exists but the image view does not, control reaches the throw with id equal to
    // R.id.blog_image_view.
    missingId: {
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

      return new ItemDiscoverBlogImageRightBinding((CardView) rootView, blogCardView,
          blogDescTextView, blogImageView, blogTitleTextView);
    }
    // getResourceName turns the integer ID into its readable type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
