/*
 * Wraps the expandable_card_view layout, a LinearLayout root holding two ViewStub placeholders, in
 * a typed holder. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up each stub by ID and either builds the holder or throws naming the first ID it could not find.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

@SuppressWarnings("unused")
public final class ExpandableCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so afterwards this field still
   * points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub cardContent;

  @NonNull
  public final ViewStub cardHeader;

  private ExpandableCardViewBinding(@NonNull LinearLayout rootView, @NonNull ViewStub cardContent,
      @NonNull ViewStub cardHeader) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardHeader = cardHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_content;
      ViewStub cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_header;
      ViewStub cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ExpandableCardViewBinding((LinearLayout) rootView, cardContent, cardHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
