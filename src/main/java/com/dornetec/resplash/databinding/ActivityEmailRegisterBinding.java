/*
 * Collects the email registration layout's input fields, verify-code controls, agreement texts,
 * radio button, progress bar and banner. inflate creates the layout detached, optionally adds it
 * to parent, then hands the root to bind. bind looks up all eleven child views in a fixed order
 * and builds the binding only when none is missing. A missing view stops bind with a
 * NullPointerException naming that view's resource, and the root itself must be a FrameLayout.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornetec.resplash.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views in R.layout.activity_email_register.
 */
public final class ActivityEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputLayout verifyTextInputLayout;

  @NonNull
  public final MaterialButton verifyCodeButton;

  /**
   * Declared as TextView, so callers get only TextView's API without a cast, although the field
   * and its id say button.
   */
  @NonNull
  public final TextView codeTimeButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final RadioButton privacyRadioButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Arguments arrive already checked by bind, in the same order as the lookups; the constructor
   * only stores them, so adding a view means a lookup in bind and a matching parameter here.
   */
  private ActivityEmailRegisterBinding(@NonNull FrameLayout rootView, TextInputLayout emailTextInputLayout, TextInputLayout passwordTextInputLayout, TextInputLayout verifyTextInputLayout, MaterialButton verifyCodeButton, TextView codeTimeButton, MaterialButton registerButton, TextView tvAgreement, TextView tvPrivacy, RadioButton privacyRadioButton, ProgressBar progressBar, ImageView bannerImageView) {
    this.rootView = rootView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.verifyTextInputLayout = verifyTextInputLayout;
    this.verifyCodeButton = verifyCodeButton;
    this.codeTimeButton = codeTimeButton;
    this.registerButton = registerButton;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.privacyRadioButton = privacyRadioButton;
    this.progressBar = progressBar;
    this.bannerImageView = bannerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from a container and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; because it is done here, parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that failed; lookups
    // stop at the first miss, and later ids are never checked.
    missingId: {
      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }
      id = R.id.verify_text_input_layout;
      TextInputLayout verifyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyTextInputLayout == null) {
        break missingId;
      }
      id = R.id.verify_code_button;
      MaterialButton verifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeButton == null) {
        break missingId;
      }
      // If both verify_code_button and code_time_button were missing, the message would name only
      // verify_code_button, since it is looked up first.
      id = R.id.code_time_button;
      TextView codeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (codeTimeButton == null) {
        break missingId;
      }
      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }
      id = R.id.privacy_radio_button;
      RadioButton privacyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyRadioButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }
      return new ActivityEmailRegisterBinding((FrameLayout) rootView, emailTextInputLayout, passwordTextInputLayout, verifyTextInputLayout, verifyCodeButton, codeTimeButton, registerButton, tvAgreement, tvPrivacy, privacyRadioButton, progressBar, bannerImageView);
    }
    // Reached only through a break; the message carries the full resource name, such as one ending
    // in id/banner_image_view, rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
