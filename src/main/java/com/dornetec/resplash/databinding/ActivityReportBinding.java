/*
 * Gives typed access to a LinearLayout-rooted report form: a TextInputLayout, two EditTexts and a
 * MaterialButton. inflate creates the tree unattached, optionally adds it to the parent and calls
 * bind, which casts the root. The private constructor then fills the four fields through
 * RequiredViews.find in declaration order.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout reportTextInputLayout;

  @NonNull
  public final android.widget.EditText reportEditText;

  @NonNull
  public final android.widget.EditText connectEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton reportButton;

  private ActivityReportBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    reportTextInputLayout = RequiredViews.find(rootView, R.id.report_text_input_layout);
    reportEditText = RequiredViews.find(rootView, R.id.report_edit_text);
    connectEditText = RequiredViews.find(rootView, R.id.connect_edit_text);
    reportButton = RequiredViews.find(rootView, R.id.report_button);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root; the parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // True requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityReportBinding((android.widget.LinearLayout) rootView);
  }
}
