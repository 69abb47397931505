/*
 * Gives typed access to a FrameLayout-rooted sheet with two sections. One holds an add button, a
 * RecyclerView, a ContentLoadingLayout and an included empty-state layout. The other holds two
 * text inputs, a checkbox, cancel and create buttons and a second ContentLoadingLayout. inflate
 * creates the tree unattached and calls bind, which casts the root, and the private constructor
 * then fills every field through RequiredViews.find in declaration order.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.ContentLoadingLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for bottom_sheet_add_collection, shared by the photo and the video collection sheets:
 * the list of the user's collections (addToCollectionLayout) and, over it, the form that creates
 * one (createCollectionLayout).
 */
public final class BottomSheetAddCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addToCollectionLayout;

  @NonNull
  public final MaterialButton addCollectionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentLoadingLayout contentLoadingLayout;

  /**
   * A nested binding, not a view: the included layout's root is found by id and then passed to
   * LayoutEmptyErrorStateBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyErrorStateBinding emptyStateLayout;

  @NonNull
  public final LinearLayout createCollectionLayout;

  @NonNull
  public final TextInputLayout collectionNameTextInputLayout;

  @NonNull
  public final TextInputLayout collectionDescriptionTextInputLayout;

  @NonNull
  public final CheckBox makeCollectionPrivateCheckbox;

  @NonNull
  public final MaterialButton cancelCollectionButton;

  @NonNull
  public final MaterialButton createCollectionButton;

  /**
   * A second ContentLoadingLayout under its own id, separate from contentLoadingLayout, so each
   * can be shown or hidden without touching the other.
   */
  @NonNull
  public final ContentLoadingLayout createLoadingLayout;

  private BottomSheetAddCollectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    addToCollectionLayout = RequiredViews.find(rootView, R.id.add_to_collection_layout);
    addCollectionButton = RequiredViews.find(rootView, R.id.add_collection_button);
    recyclerView = RequiredViews.find(rootView, R.id.recycler_view);
    contentLoadingLayout = RequiredViews.find(rootView, R.id.content_loading_layout);
    // The nested bind runs inside this constructor, so an exception there stops the whole sheet
    // binding from being built.
    emptyStateLayout = LayoutEmptyErrorStateBinding.bind(RequiredViews.find(rootView, R.id.empty_state_layout));
    createCollectionLayout = RequiredViews.find(rootView, R.id.create_collection_layout);
    collectionNameTextInputLayout = RequiredViews.find(rootView, R.id.collection_name_text_input_layout);
    collectionDescriptionTextInputLayout = RequiredViews.find(rootView, R.id.collection_description_text_input_layout);
    makeCollectionPrivateCheckbox = RequiredViews.find(rootView, R.id.make_collection_private_checkbox);
    cancelCollectionButton = RequiredViews.find(rootView, R.id.cancel_collection_button);
    createCollectionButton = RequiredViews.find(rootView, R.id.create_collection_button);
    createLoadingLayout = RequiredViews.find(rootView, R.id.create_loading_layout);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_collection, parent, false);
    // True needs a non-null parent, or addView throws NullPointerException; getRoot is the layout
    // root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCollectionBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new BottomSheetAddCollectionBinding((FrameLayout) rootView);
  }
}
