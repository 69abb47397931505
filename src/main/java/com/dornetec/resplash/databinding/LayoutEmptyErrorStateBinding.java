/*
 * Holds typed references to an empty/error state's LinearLayout root and its title and subtitle
 * text views. bind finds both children by ID and builds the instance only when both exist.
 * FragmentSwipeRecyclerViewBinding calls this bind for its included layout, so a missing child
 * here also makes that outer bind fail.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

/**
 * The empty/error state included by list screens as emptyStateLayout.
 */
public final class LayoutEmptyErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyErrorStateSubtitle;

  @NonNull
  public final TextView emptyErrorStateTitle;

  private LayoutEmptyErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyErrorStateSubtitle, @NonNull TextView emptyErrorStateTitle) {
    this.rootView = rootView;
    this.emptyErrorStateSubtitle = emptyErrorStateSubtitle;
    this.emptyErrorStateTitle = emptyErrorStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyErrorStateBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is checked before the title, so if both are missing the subtitle's ID is the
    // one reported.
    missingId: {
      id = R.id.empty_error_state_subtitle;
      TextView emptyErrorStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorStateSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_error_state_title;
      TextView emptyErrorStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorStateTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException here.
      return new LayoutEmptyErrorStateBinding((LinearLayout) rootView, emptyErrorStateSubtitle,
          emptyErrorStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
