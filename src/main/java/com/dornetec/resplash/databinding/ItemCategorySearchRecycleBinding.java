/*
 * Binds a section layout with a title label, a "more" label, a RecyclerView and six cells, each
 * wrapped in an ItemCategorySearchBinding. bind finds each cell's view by its photo_* id and
 * passes it as the root to ItemCategorySearchBinding.bind. That bind casts the cell to
 * MaterialCardView and looks up its image and title inside it. The instance is built only when
 * every lookup and every nested bind succeeds. Exceptions from a nested bind are not caught and
 * leave this method unchanged.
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

public final class ItemCategorySearchRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ItemCategorySearchBinding photoFive;

  @NonNull
  public final ItemCategorySearchBinding photoFour;

  @NonNull
  public final ItemCategorySearchBinding photoOne;

  @NonNull
  public final ItemCategorySearchBinding photoSix;

  @NonNull
  public final ItemCategorySearchBinding photoThree;

  @NonNull
  public final ItemCategorySearchBinding photoTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemCategorySearchRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreTextView, @NonNull ItemCategorySearchBinding photoFive,
      @NonNull ItemCategorySearchBinding photoFour, @NonNull ItemCategorySearchBinding photoOne,
      @NonNull ItemCategorySearchBinding photoSix, @NonNull ItemCategorySearchBinding photoThree,
      @NonNull ItemCategorySearchBinding photoTwo, @NonNull RecyclerView recyclerView,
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
  public static ItemCategorySearchRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySearchRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so the returned view is the ConstraintLayout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_search_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySearchRecycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id tracks the current lookup so the throw below names the first gap. The order is
    // more_text_view, photo_five, photo_four, photo_one, photo_six, photo_three, photo_two,
    // recycler_view, title_text_view. For example, with photo_two and recycler_view both absent,
    // photo_two is reported.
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
      // Reached only with a non-null cell. A cell missing its image throws a message naming
      // hot_search_image_view, which does not say which of the six cells lacked it. A cell that is
      // not a MaterialCardView throws ClassCastException instead.
      ItemCategorySearchBinding binding_photoFive = ItemCategorySearchBinding.bind(photoFive);

      id = R.id.photo_four;
      View photoFour = ViewBindings.findChildViewById(rootView, id);
      if (photoFour == null) {
        break missingId;
      }
      ItemCategorySearchBinding binding_photoFour = ItemCategorySearchBinding.bind(photoFour);

      id = R.id.photo_one;
      View photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }
      ItemCategorySearchBinding binding_photoOne = ItemCategorySearchBinding.bind(photoOne);

      id = R.id.photo_six;
      View photoSix = ViewBindings.findChildViewById(rootView, id);
      if (photoSix == null) {
        break missingId;
      }
      ItemCategorySearchBinding binding_photoSix = ItemCategorySearchBinding.bind(photoSix);

      id = R.id.photo_three;
      View photoThree = ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }
      // Because each nested bind runs right after its own lookup, a broken inner view in an
      // earlier cell is reported before a later cell's missing id.
      ItemCategorySearchBinding binding_photoThree = ItemCategorySearchBinding.bind(photoThree);

      id = R.id.photo_two;
      View photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }
      ItemCategorySearchBinding binding_photoTwo = ItemCategorySearchBinding.bind(photoTwo);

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

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemCategorySearchRecycleBinding((ConstraintLayout) rootView, moreTextView,
          binding_photoFive, binding_photoFour, binding_photoOne, binding_photoSix,
          binding_photoThree, binding_photoTwo, recyclerView, titleTextView);
    }
    // getResourceName converts the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
