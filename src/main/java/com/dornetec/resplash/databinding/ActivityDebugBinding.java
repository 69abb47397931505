/*
 * Gives typed access to the debug layout's two key input fields and its save button. inflate
 * creates the layout and delegates to bind, which casts the root to LinearLayout. The constructor
 * then looks up the three views by id and stores them in final fields.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout accessKeyTextField;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout secretKeyTextField;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  private ActivityDebugBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
    accessKeyTextField = RequiredViews.find(rootView, R.id.access_key_text_field);
    secretKeyTextField = RequiredViews.find(rootView, R.id.secret_key_text_field);
    saveButton = RequiredViews.find(rootView, R.id.save_button);
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view by hand keeps a single path into bind;
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    return new ActivityDebugBinding((android.widget.LinearLayout) rootView);
  }
}
