/*
 * Binds the banner, list and VIP text of the donate layout. Unlike the RequiredViews-based
 * bindings, bind checks each view itself: it looks them up in a fixed order, stops at the first
 * missing one, and only then builds the binding, so a constructed instance always holds non-null
 * views.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ActivityDonate3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView vipTextView;

  private ActivityDonate3Binding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.recyclerView = recyclerView;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonate3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it names exactly the view that was absent;
    // with the banner present but recycler_view missing, the exception reports the recycler_view
    // id.
    missingId: {
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vip_text_view;
      TextView vipTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTextView == null) {
        break missingId;
      }

      return new ActivityDonate3Binding((LinearLayout) rootView, bannerImageView, recyclerView,
          vipTextView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/vip_text_view, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
