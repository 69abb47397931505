/*
 * Holds the login layout's views: phone and email inputs, a login-type text, the password field
 * and a forget-password text, login and register buttons, agreement and privacy texts with a radio
 * button, a progress bar, a banner and three social login images. inflate inflates the layout
 * detached, attaches it when asked and passes the root to bind. bind looks up all fifteen child
 * views in a fixed order and constructs the binding only once every one is found. A missing view
 * ends bind with a NullPointerException naming it, so every public field is non-null once a
 * binding exists.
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
 * Typed references to the views in R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final TextView loginTypeTextView;

  /**
   * Both the phone and the email input layouts are required here; bind rejects a layout that lacks
   * either.
   */
  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView forgetPasswordTextView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registButton;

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

  @NonNull
  public final ImageView qqLoginImageView;

  @NonNull
  public final ImageView wechatLoginImageView;

  @NonNull
  public final ImageView sinaLoginImageView;

  /**
   * The sixteen parameters are the root plus the fifteen views, in bind's lookup order; the
   * constructor only assigns, so adding a view needs a lookup in bind, a parameter here and a
   * field.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, TextInputLayout phoneTextInputLayout, TextView loginTypeTextView, TextInputLayout emailTextInputLayout, TextInputLayout passwordTextInputLayout, TextView forgetPasswordTextView, MaterialButton loginButton, MaterialButton registButton, TextView tvAgreement, TextView tvPrivacy, RadioButton privacyRadioButton, ProgressBar progressBar, ImageView bannerImageView, ImageView qqLoginImageView, ImageView wechatLoginImageView, ImageView sinaLoginImageView) {
    this.rootView = rootView;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.loginTypeTextView = loginTypeTextView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.loginButton = loginButton;
    this.registButton = registButton;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.privacyRadioButton = privacyRadioButton;
    this.progressBar = progressBar;
    this.bannerImageView = bannerImageView;
    this.qqLoginImageView = qqLoginImageView;
    this.wechatLoginImageView = wechatLoginImageView;
    this.sinaLoginImageView = sinaLoginImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only lets it build layout params for that
    // container. Attachment happens by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before looking up, so a break leaves id naming the first view that was
    // not found, and later views are not checked. For example, a layout missing only
    // login_type_text_view fails on the second lookup and reports that id.
    missingId: {
      id = R.id.phone_text_input_layout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }
      id = R.id.login_type_text_view;
      TextView loginTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeTextView == null) {
        break missingId;
      }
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
      id = R.id.forget_password_text_view;
      TextView forgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTextView == null) {
        break missingId;
      }
      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.regist_button;
      MaterialButton registButton = ViewBindings.findChildViewById(rootView, id);
      if (registButton == null) {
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
      // The three social image views are checked last, so their absence is reported only after all
      // earlier views were found.
      id = R.id.qq_login_image_view;
      ImageView qqLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginImageView == null) {
        break missingId;
      }
      id = R.id.wechat_login_image_view;
      ImageView wechatLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginImageView == null) {
        break missingId;
      }
      id = R.id.sina_login_image_view;
      ImageView sinaLoginImageView = ViewBindings.findChildViewById(rootView, id);
      if (sinaLoginImageView == null) {
        break missingId;
      }
      // The cast happens only after all lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityLoginBinding((FrameLayout) rootView, phoneTextInputLayout, loginTypeTextView, emailTextInputLayout, passwordTextInputLayout, forgetPasswordTextView, loginButton, registButton, tvAgreement, tvPrivacy, privacyRadioButton, progressBar, bannerImageView, qqLoginImageView, wechatLoginImageView, sinaLoginImageView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, so the message reads Missing required view with ID: followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
