/*
 * Gathers the password reset layout's phone and email fields, two password fields, the
 * verification input and its code button, two text views, the submit button and the progress bar.
 * inflate creates the layout detached, adds it to parent when asked and delegates to bind. bind
 * resolves all ten child views in order and calls the constructor only when every lookup
 * succeeded. Any absent view aborts with a NullPointerException naming it, so callers never
 * receive a binding with a null field.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dornetec.resplash.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views in R.layout.activity_forget_password.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both the phone and the email input layouts are required, so the layout must contain both ids;
   * bind fails if either is absent.
   */
  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputLayout againPasswordTextInputLayout;

  @NonNull
  public final TextInputLayout verifyTextInputLayout;

  @NonNull
  public final MaterialButton verifyCodeButton;

  @NonNull
  public final TextView codeTimeTextView;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final MaterialButton forgetButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters follow the lookup order in bind; the constructor only assigns them and relies on
   * bind to have rejected nulls.
   */
  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView, TextInputLayout phoneTextInputLayout, TextInputLayout emailTextInputLayout, TextInputLayout passwordTextInputLayout, TextInputLayout againPasswordTextInputLayout, TextInputLayout verifyTextInputLayout, MaterialButton verifyCodeButton, TextView codeTimeTextView, TextView changeTextView, MaterialButton forgetButton, ProgressBar progressBar) {
    this.rootView = rootView;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.emailTextInputLayout = emailTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.againPasswordTextInputLayout = againPasswordTextInputLayout;
    this.verifyTextInputLayout = verifyTextInputLayout;
    this.verifyCodeButton = verifyCodeButton;
    this.codeTimeTextView = codeTimeTextView;
    this.changeTextView = changeTextView;
    this.forgetButton = forgetButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so a true value with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still names
    // that view; with phone_text_input_layout present and email_text_input_layout absent, the
    // message names email_text_input_layout.
    missingId: {
      id = R.id.phone_text_input_layout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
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
      id = R.id.again_password_text_input_layout;
      TextInputLayout againPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (againPasswordTextInputLayout == null) {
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
      id = R.id.code_time_text_view;
      TextView codeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTimeTextView == null) {
        break missingId;
      }
      id = R.id.change_text_view;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }
      id = R.id.forget_button;
      MaterialButton forgetButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast to FrameLayout comes after all ten lookups succeed, so a root of another type
      // surfaces as a ClassCastException only then.
      return new ActivityForgetPasswordBinding((FrameLayout) rootView, phoneTextInputLayout, emailTextInputLayout, passwordTextInputLayout, againPasswordTextInputLayout, verifyTextInputLayout, verifyCodeButton, codeTimeTextView, changeTextView, forgetButton, progressBar);
    }
    // Reached only through a break; getResourceName gives the package:id/name form of the failing
    // id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
