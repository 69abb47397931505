/*
 * Binds the edit-profile screen's layout to typed references for its root and eight child views.
 * The two inflate methods expand the layout resource and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds the holder only when every lookup succeeds. Callers read
 * the public final fields and pass getRoot to the activity as its content view.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout bioTextInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout locationTextInputLayout;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usernameTextInputLayout;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull com.google.android.material.textfield.TextInputLayout bioTextInputLayout,
      @NonNull com.google.android.material.textfield.TextInputLayout locationTextInputLayout,
      @NonNull ImageView profileImageView, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull com.google.android.material.textfield.TextInputLayout usernameTextInputLayout) {
    // The constructor is private, so instances come only from bind, which has already checked that
    // every view argument is non-null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bioTextInputLayout = bioTextInputLayout;
    this.locationTextInputLayout = locationTextInputLayout;
    this.profileImageView = profileImageView;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached to nor sized by any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent. bind needs that root, because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, while id still holds
    // the id that failed.
    missingId: {
      id = R.id.app_bar;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException instead of returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bio_text_input_layout;
      com.google.android.material.textfield.TextInputLayout bioTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioTextInputLayout == null) {
        break missingId;
      }

      id = R.id.location_text_input_layout;
      com.google.android.material.textfield.TextInputLayout locationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      com.google.android.material.textfield.TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, appBar,
          bioTextInputLayout, locationTextInputLayout, profileImageView, saveButton, scrollView,
          toolbar, usernameTextInputLayout);
    }
    // The message names the view in "package:type/entry" form, for example
    // "com.dornetec.resplash:id/save_button", so a layout edit that removes an id fails on the first
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If save_button and toolbar are both absent, the
    // message names save_button, because the toolbar lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
