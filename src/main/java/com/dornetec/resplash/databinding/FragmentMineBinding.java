/*
 * Binds the fragment_mine layout: a CoordinatorLayout root and many TextView, ImageView,
 * LinearLayout, MaterialCardView and NavigationView descendants, each exposed as a public final
 * field. Callers either inflate the layout through one of the two inflate methods or pass an
 * already-inflated tree to bind, and both paths end in bind. bind looks up every child by id in a
 * fixed order and stops at the first one not found. Only a fully resolved set reaches the private
 * constructor, so a returned binding never carries a null view.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances come only from bind, since the constructor is private. Each instance keeps strong
 * references to its views for as long as the caller holds it, so holding a binding past the view's
 * lifetime keeps the whole tree reachable.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same object given to bind, only cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final ImageView appbarImageView;

  @NonNull
  public final ImageView autoWallpaperButton;

  @NonNull
  public final LinearLayout autoWallpaperContainer;

  @NonNull
  public final TextView autoWallpaperTextView;

  @NonNull
  public final TextView bioTextView;

  @NonNull
  public final LinearLayout bookmarkContainer;

  @NonNull
  public final ImageView bookmarkImgButton;

  @NonNull
  public final TextView bookmarkTextView;

  @NonNull
  public final LinearLayout cutContainer;

  @NonNull
  public final ImageView cutImgButton;

  @NonNull
  public final TextView cutTextView;

  /**
   * Typed as TextView, so the layout view with this id must be a TextView or subclass; the check
   * happens at its assignment in bind.
   */
  @NonNull
  public final TextView donateButton;

  @NonNull
  public final TextView donateDescTextView;

  @NonNull
  public final MaterialCardView donateMaterialCard;

  @NonNull
  public final TextView donateTextView;

  /**
   * Found by id under the root like every other field, so it must sit inside this layout's own
   * tree rather than in an enclosing layout.
   */
  @NonNull
  public final NavigationView drawerNavigationView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout editContainer;

  /**
   * Declared as TextView; if the layout view is an EditText, its input-specific methods are
   * reachable only through a cast.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView editTextView;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final LinearLayout favoriteContainer;

  @NonNull
  public final TextView favoriteTextView;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final ImageView followImgButton;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final LinearLayout hydrogenContainer;

  @NonNull
  public final ImageView hydrogenImgButton;

  @NonNull
  public final TextView hydrogenTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final MaterialCardView mineMaterialCard;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView oneDonateTextView;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView qingButton;

  @NonNull
  public final LinearLayout qingContainer;

  @NonNull
  public final TextView qingTextView;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final TextView thumbUpTextView;

  @NonNull
  public final MaterialCardView toolMaterialCard;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Only stores references, because all null checks already happened in bind. The parameter order
   * must match the argument list in bind, and since many neighbouring parameters share a type, a
   * swap would still compile and silently bind the wrong views.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutTextView, @NonNull ImageView appbarImageView,
      @NonNull ImageView autoWallpaperButton, @NonNull LinearLayout autoWallpaperContainer,
      @NonNull TextView autoWallpaperTextView, @NonNull TextView bioTextView,
      @NonNull LinearLayout bookmarkContainer, @NonNull ImageView bookmarkImgButton,
      @NonNull TextView bookmarkTextView, @NonNull LinearLayout cutContainer,
      @NonNull ImageView cutImgButton, @NonNull TextView cutTextView,
      @NonNull TextView donateButton, @NonNull TextView donateDescTextView,
      @NonNull MaterialCardView donateMaterialCard, @NonNull TextView donateTextView,
      @NonNull NavigationView drawerNavigationView, @NonNull ImageView editButton,
      @NonNull LinearLayout editContainer, @NonNull TextView editText,
      @NonNull TextView editTextView, @NonNull ImageView favoriteButton,
      @NonNull LinearLayout favoriteContainer, @NonNull TextView favoriteTextView,
      @NonNull LinearLayout followContainer, @NonNull ImageView followImgButton,
      @NonNull TextView followTextView, @NonNull TextView homeText,
      @NonNull LinearLayout hydrogenContainer, @NonNull ImageView hydrogenImgButton,
      @NonNull TextView hydrogenTextView, @NonNull TextView locationTextView,
      @NonNull MaterialCardView mineMaterialCard, @NonNull TextView mineText,
      @NonNull TextView oneDonateTextView, @NonNull TextView otherText,
      @NonNull ImageView qingButton, @NonNull LinearLayout qingContainer,
      @NonNull TextView qingTextView, @NonNull TextView reportTextView,
      @NonNull TextView settingTextView, @NonNull TextView thumbUpTextView,
      @NonNull MaterialCardView toolMaterialCard, @NonNull TextView toolText,
      @NonNull ImageView userImageView, @NonNull TextView userNameTextView) {
    // Assignments map one-to-one onto parameters; because the fields are final, this is the only
    // place they are ever set.
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.appbarImageView = appbarImageView;
    this.autoWallpaperButton = autoWallpaperButton;
    this.autoWallpaperContainer = autoWallpaperContainer;
    this.autoWallpaperTextView = autoWallpaperTextView;
    this.bioTextView = bioTextView;
    this.bookmarkContainer = bookmarkContainer;
    this.bookmarkImgButton = bookmarkImgButton;
    this.bookmarkTextView = bookmarkTextView;
    this.cutContainer = cutContainer;
    this.cutImgButton = cutImgButton;
    this.cutTextView = cutTextView;
    this.donateButton = donateButton;
    this.donateDescTextView = donateDescTextView;
    this.donateMaterialCard = donateMaterialCard;
    this.donateTextView = donateTextView;
    this.drawerNavigationView = drawerNavigationView;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.editText = editText;
    this.editTextView = editTextView;
    this.favoriteButton = favoriteButton;
    this.favoriteContainer = favoriteContainer;
    this.favoriteTextView = favoriteTextView;
    this.followContainer = followContainer;
    this.followImgButton = followImgButton;
    this.followTextView = followTextView;
    this.homeText = homeText;
    this.hydrogenContainer = hydrogenContainer;
    this.hydrogenImgButton = hydrogenImgButton;
    this.hydrogenTextView = hydrogenTextView;
    this.locationTextView = locationTextView;
    this.mineMaterialCard = mineMaterialCard;
    this.mineText = mineText;
    this.oneDonateTextView = oneDonateTextView;
    this.otherText = otherText;
    this.qingButton = qingButton;
    this.qingContainer = qingContainer;
    this.qingTextView = qingTextView;
    this.reportTextView = reportTextView;
    this.settingTextView = settingTextView;
    this.thumbUpTextView = thumbUpTextView;
    this.toolMaterialCard = toolMaterialCard;
    this.toolText = toolText;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific API without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to generate layout params from, so the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. Attaching is done
    // separately below, so root stays the inflated view rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    // bind throws if any expected id is absent, and by then the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself. Each result goes into a typed local, so a view of the wrong class fails with
   * ClassCastException at that assignment instead of coming back null.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, 'id' holds its resource id for the error below.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Control can't fall off the
    // end of the block, because it ends in a return.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so only the earliest missing
      // name is reported. For example, with both bio_text_view and tool_text absent, the message
      // names bio_text_view.
      id = R.id.about_text_view;
      TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

      // If two children both contain this id, the view under the lower-index child is returned and
      // later duplicates are never seen.
      id = R.id.appbar_image_view;
      ImageView appbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (appbarImageView == null) {
        break missingId;
      }

      id = R.id.auto_wallpaper_button;
      ImageView autoWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (autoWallpaperButton == null) {
        break missingId;
      }

      id = R.id.auto_wallpaper_container;
      LinearLayout autoWallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoWallpaperContainer == null) {
        break missingId;
      }

      id = R.id.auto_wallpaper_text_view;
      TextView autoWallpaperTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoWallpaperTextView == null) {
        break missingId;
      }

      id = R.id.bio_text_view;
      TextView bioTextView = ViewBindings.findChildViewById(rootView, id);
      if (bioTextView == null) {
        break missingId;
      }

      id = R.id.bookmark_container;
      LinearLayout bookmarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkContainer == null) {
        break missingId;
      }

      id = R.id.bookmark_img_button;
      ImageView bookmarkImgButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImgButton == null) {
        break missingId;
      }

      id = R.id.bookmark_text_view;
      TextView bookmarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTextView == null) {
        break missingId;
      }

      id = R.id.cut_container;
      LinearLayout cutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutContainer == null) {
        break missingId;
      }

      id = R.id.cut_img_button;
      ImageView cutImgButton = ViewBindings.findChildViewById(rootView, id);
      if (cutImgButton == null) {
        break missingId;
      }

      id = R.id.cut_text_view;
      TextView cutTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutTextView == null) {
        break missingId;
      }

      id = R.id.donate_button;
      TextView donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donate_desc_text_view;
      TextView donateDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (donateDescTextView == null) {
        break missingId;
      }

      id = R.id.donate_material_card;
      MaterialCardView donateMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (donateMaterialCard == null) {
        break missingId;
      }

      id = R.id.donate_text_view;
      TextView donateTextView = ViewBindings.findChildViewById(rootView, id);
      if (donateTextView == null) {
        break missingId;
      }

      id = R.id.drawer_navigation_view;
      NavigationView drawerNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (drawerNavigationView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_container;
      LinearLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.favorite_text_view;
      TextView favoriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTextView == null) {
        break missingId;
      }

      // A LinearLayout subclass under this id is also accepted, since only the assignment cast
      // constrains the type.
      id = R.id.follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.follow_img_button;
      ImageView followImgButton = ViewBindings.findChildViewById(rootView, id);
      if (followImgButton == null) {
        break missingId;
      }

      id = R.id.follow_text_view;
      TextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.hydrogen_container;
      LinearLayout hydrogenContainer = ViewBindings.findChildViewById(rootView, id);
      if (hydrogenContainer == null) {
        break missingId;
      }

      id = R.id.hydrogen_img_button;
      ImageView hydrogenImgButton = ViewBindings.findChildViewById(rootView, id);
      if (hydrogenImgButton == null) {
        break missingId;
      }

      id = R.id.hydrogen_text_view;
      TextView hydrogenTextView = ViewBindings.findChildViewById(rootView, id);
      if (hydrogenTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.mine_material_card;
      MaterialCardView mineMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (mineMaterialCard == null) {
        break missingId;
      }

      id = R.id.mine_text;
      TextView mineText = ViewBindings.findChildViewById(rootView, id);
      if (mineText == null) {
        break missingId;
      }

      id = R.id.one_donate_text_view;
      TextView oneDonateTextView = ViewBindings.findChildViewById(rootView, id);
      if (oneDonateTextView == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.qing_button;
      ImageView qingButton = ViewBindings.findChildViewById(rootView, id);
      if (qingButton == null) {
        break missingId;
      }

      id = R.id.qing_container;
      LinearLayout qingContainer = ViewBindings.findChildViewById(rootView, id);
      if (qingContainer == null) {
        break missingId;
      }

      id = R.id.qing_text_view;
      TextView qingTextView = ViewBindings.findChildViewById(rootView, id);
      if (qingTextView == null) {
        break missingId;
      }

      id = R.id.report_text_view;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.setting_text_view;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.thumb_up_text_view;
      TextView thumbUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpTextView == null) {
        break missingId;
      }

      id = R.id.tool_material_card;
      MaterialCardView toolMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (toolMaterialCard == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      // R.id.user_image_view is an app-wide constant shared with other bindings. The search stays
      // inside this root's tree, so it can't pick up a view from another layout.
      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each argument satisfies the @NonNull
      // constructor parameters. The CoordinatorLayout cast still fails if the root has another
      // type.
      return new FragmentMineBinding((CoordinatorLayout) rootView, aboutTextView, appbarImageView,
          autoWallpaperButton, autoWallpaperContainer, autoWallpaperTextView, bioTextView,
          bookmarkContainer, bookmarkImgButton, bookmarkTextView, cutContainer, cutImgButton,
          cutTextView, donateButton, donateDescTextView, donateMaterialCard, donateTextView,
          drawerNavigationView, editButton, editContainer, editText, editTextView, favoriteButton,
          favoriteContainer, favoriteTextView, followContainer, followImgButton, followTextView,
          homeText, hydrogenContainer, hydrogenImgButton, hydrogenTextView, locationTextView,
          mineMaterialCard, mineText, oneDonateTextView, otherText, qingButton, qingContainer,
          qingTextView, reportTextView, settingTextView, thumbUpTextView, toolMaterialCard,
          toolText, userImageView, userNameTextView);
    }
    // Converts the failing id into its package:type/entry name, e.g. a missing about_text_view
    // gives a message ending in ":id/about_text_view". An id unknown to these resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers aren't forced to handle it; it signals a layout whose
    // views don't match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
