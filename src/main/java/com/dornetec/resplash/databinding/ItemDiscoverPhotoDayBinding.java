/*
 * Binds the item_discover_photo_day layout into one object. The layout has a CardView root that
 * holds an image view and a Material TextInputLayout. The inflate overloads create the view tree
 * and hand it to bind. bind checks both children in order and returns the binding only when both
 * exist; otherwise it throws with the missing resource name.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemDiscoverPhotoDayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dayPhotoImageView;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  private ItemDiscoverPhotoDayBinding(@NonNull CardView rootView,
      @NonNull ImageView dayPhotoImageView, @NonNull TextInputLayout searchTextInputLayout) {
    this.rootView = rootView;
    this.dayPhotoImageView = dayPhotoImageView;
    this.searchTextInputLayout = searchTextInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverPhotoDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverPhotoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment optional;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_photo_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to CardView only after both lookups succeed, so a missing child is reported
   * before a wrong root type could surface.
   */
  @NonNull
  public static ItemDiscoverPhotoDayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The first null breaks out with id unchanged; if the image view is found but the input layout
    // is not, the message names R.id.search_text_input_layout.
    missingId: {
      id = R.id.day_photo_image_view;
      ImageView dayPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dayPhotoImageView == null) {
        break missingId;
      }

      id = R.id.search_text_input_layout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      return new ItemDiscoverPhotoDayBinding((CardView) rootView, dayPhotoImageView,
          searchTextInputLayout);
    }
    // getResourceName converts the failing integer ID into its entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
