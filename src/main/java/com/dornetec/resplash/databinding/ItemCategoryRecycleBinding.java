/*
 * Binds a section made of a title label, a "more" label, a RecyclerView and six photo cells. Each
 * cell is wrapped in its own ItemPhotoGridBinding, so callers reach a cell's inner views through
 * photoOne to photoSix rather than through plain views. Every inflate path finishes in bind, which
 * walks the ids in a fixed order. It builds the instance only after every view and every nested
 * binding has been obtained. Any exception from a nested ItemPhotoGridBinding.bind passes straight
 * out, since nothing here catches it.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class ItemCategoryRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ItemPhotoGridBinding photoFive;

  @NonNull
  public final ItemPhotoGridBinding photoFour;

  @NonNull
  public final ItemPhotoGridBinding photoOne;

  @NonNull
  public final ItemPhotoGridBinding photoSix;

  @NonNull
  public final ItemPhotoGridBinding photoThree;

  @NonNull
  public final ItemPhotoGridBinding photoTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemCategoryRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTextView, @NonNull ItemPhotoGridBinding photoFive,
      @NonNull ItemPhotoGridBinding photoFour, @NonNull ItemPhotoGridBinding photoOne,
      @NonNull ItemPhotoGridBinding photoSix, @NonNull ItemPhotoGridBinding photoThree,
      @NonNull ItemPhotoGridBinding photoTwo, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
    this.photoFive = photoFive;
    this.photoFour = photoFour;
    this.photoOne = photoOne;
    this.photoSix = photoSix;
    this.photoThree = photoThree;
    this.photoTwo = photoTwo;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the ConstraintLayout root
    // rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRecycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup leaves id on the missing view and jumps to the throw below. The order is
    // more_text_view, then the photo ids alphabetically (five, four, one, six, three, two), then
    // recycler_view and title_text_view. So if photo_one and photo_five are both absent, the
    // message names photo_five.
    missingId: {
      id = R.id.more_text_view;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.photo_five;
      View photoFive = ViewBindings.findChildViewById(rootView, id);
      if (photoFive == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. It also runs
      // before later ids are checked, so a failure inside a cell surfaces before a missing
      // recycler_view or title_text_view would be noticed.
      ItemPhotoGridBinding binding_photoFive = ItemPhotoGridBinding.bind(photoFive);

      id = R.id.photo_four;
      View photoFour = ViewBindings.findChildViewById(rootView, id);
      if (photoFour == null) {
        break missingId;
      }
      ItemPhotoGridBinding binding_photoFour = ItemPhotoGridBinding.bind(photoFour);

      id = R.id.photo_one;
      View photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }
      ItemPhotoGridBinding binding_photoOne = ItemPhotoGridBinding.bind(photoOne);

      id = R.id.photo_six;
      View photoSix = ViewBindings.findChildViewById(rootView, id);
      if (photoSix == null) {
        break missingId;
      }
      ItemPhotoGridBinding binding_photoSix = ItemPhotoGridBinding.bind(photoSix);

      id = R.id.photo_three;
      View photoThree = ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }
      ItemPhotoGridBinding binding_photoThree = ItemPhotoGridBinding.bind(photoThree);

      id = R.id.photo_two;
      View photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }
      ItemPhotoGridBinding binding_photoTwo = ItemPhotoGridBinding.bind(photoTwo);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemCategoryRecycleBinding((ConstraintLayout) rootView, moreTextView,
          binding_photoFive, binding_photoFour, binding_photoOne, binding_photoSix,
          binding_photoThree, binding_photoTwo, recyclerView, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
