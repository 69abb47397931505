/*
 * Holds typed references to a donation item's LinearLayout root and its description text, image,
 * price text and title text. bind looks up the four children in a fixed order and builds the
 * instance only when all of them exist. The first missing child is reported by its resource name
 * in a NullPointerException. Instances keep no state beyond these view references.
 */
package com.dornetec.resplash.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ItemDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skuDescriptionTextView;

  @NonNull
  public final ImageView skuImage;

  @NonNull
  public final TextView skuPriceTextView;

  @NonNull
  public final TextView skuTitleTextView;

  private ItemDonationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDescriptionTextView, @NonNull ImageView skuImage,
      @NonNull TextView skuPriceTextView, @NonNull TextView skuTitleTextView) {
    this.rootView = rootView;
    this.skuDescriptionTextView = skuDescriptionTextView;
    this.skuImage = skuImage;
    this.skuPriceTextView = skuPriceTextView;
    this.skuTitleTextView = skuTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the missing ID. For
    // example, an absent sku_price_text_view is reported even if sku_title_text_view is also
    // absent, because the price view is checked first.
    missingId: {
      id = R.id.sku_description_text_view;
      TextView skuDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.sku_image;
      ImageView skuImage = ViewBindings.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.sku_price_text_view;
      TextView skuPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceTextView == null) {
        break missingId;
      }

      id = R.id.sku_title_text_view;
      TextView skuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleTextView == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views. The cast to
      // LinearLayout is the last step that can fail.
      return new ItemDonationBinding((LinearLayout) rootView, skuDescriptionTextView, skuImage,
          skuPriceTextView, skuTitleTextView);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
