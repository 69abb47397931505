/*
 * Binds the views of the R.layout.fragment_mine_copy layout to typed, final fields, so callers
 * reach them without their own findViewById calls. Control runs from either inflate overload into
 * bind: inflate builds the view tree, optionally attaches it to a parent, then hands the root to
 * bind. bind looks up each required id under the root in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Otherwise it passes every found view to
 * the private constructor. The resulting object holds no state beyond these references, and
 * getRoot returns the tree's root CoordinatorLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects the
 * one view tree it was built from. To bind a new tree, call bind or inflate again rather than
 * reusing this object.
 */
public final class FragmentMineCopyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout; it
   * is the same view object that was passed to bind, after a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView aboutButton;

  /**
   * Typed as ConstraintLayout, unlike many other containers here, which are LinearLayout; the
   * layout must declare about_container with a class assignable to ConstraintLayout or bind fails
   * with a ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout aboutContainer;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final ImageView appbarImageView;

  @NonNull
  public final ImageView autoWallpaperButton;

  /**
   * With autoWallpaperButton and autoWallpaperTextView it forms one of the container, icon and
   * label triples bound here, and all three ids must resolve or bind throws.
   */
  @NonNull
  public final LinearLayout autoWallpaperContainer;

  @NonNull
  public final TextView autoWallpaperTextView;

  @NonNull
  public final LinearLayout bookmarkContainer;

  @NonNull
  public final ImageView bookmarkImgButton;

  @NonNull
  public final TextView bookmarkTextView;

  @NonNull
  public final ImageView browserButton;

  @NonNull
  public final LinearLayout browserContainer;

  @NonNull
  public final TextView browserTextView;

  @NonNull
  public final LinearLayout cutContainer;

  @NonNull
  public final ImageView cutImgButton;

  @NonNull
  public final TextView cutTextView;

  /**
   * Declared as a TextView even though the name says button, so only TextView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView donateButton;

  @NonNull
  public final LinearLayout donateContainer;

  @NonNull
  public final TextView donateDescTextView;

  @NonNull
  public final ImageView donateImage;

  /**
   * One of five MaterialCardView fields, with mineMaterialCard, otherMaterialCard,
   * supportMaterialCard and toolMaterialCard; card-specific methods are reachable on each without
   * a cast.
   */
  @NonNull
  public final MaterialCardView donateMaterialCard;

  @NonNull
  public final TextView donateTextView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final LinearLayout editContainer;

  /**
   * A TextView, not an EditText, despite its name; it sits beside editTextView, and bind looks the
   * two up under the separate ids edit_text and edit_text_view.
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
  public final ImageView loginOffButton;

  @NonNull
  public final ConstraintLayout loginOffContainer;

  @NonNull
  public final TextView loginOffTextView;

  @NonNull
  public final ImageView logoutButton;

  /**
   * A ConstraintLayout like loginOffContainer, settingContainer and reportContainer, so the layout
   * must give each of these ids a ConstraintLayout-compatible view.
   */
  @NonNull
  public final ConstraintLayout logoutContainer;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final MaterialCardView mineMaterialCard;

  @NonNull
  public final TextView mineText;

  @NonNull
  public final TextView oneDonateTextView;

  @NonNull
  public final MaterialCardView otherMaterialCard;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView qingButton;

  @NonNull
  public final LinearLayout qingContainer;

  @NonNull
  public final TextView qingTextView;

  @NonNull
  public final ConstraintLayout reportContainer;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ConstraintLayout settingContainer;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final MaterialCardView supportMaterialCard;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final LinearLayout thumbUpContainer;

  @NonNull
  public final ImageView thumbUpImage;

  @NonNull
  public final TextView thumbUpTextView;

  @NonNull
  public final MaterialCardView toolMaterialCard;

  @NonNull
  public final TextView toolText;

  /**
   * Bound from R.id.tools; its name carries no view-type suffix, so the declared ConstraintLayout
   * type is the only guide to what the layout must provide there.
   */
  @NonNull
  public final ConstraintLayout tools;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Last view in lookup order, so it is checked only after all earlier ids resolve; if it and an
   * earlier id are both absent, bind reports the earlier one.
   */
  @NonNull
  public final ImageView vipImageView;

  private FragmentMineCopyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView aboutButton, @NonNull ConstraintLayout aboutContainer,
      @NonNull TextView aboutTextView, @NonNull ImageView appbarImageView,
      @NonNull ImageView autoWallpaperButton, @NonNull LinearLayout autoWallpaperContainer,
      @NonNull TextView autoWallpaperTextView, @NonNull LinearLayout bookmarkContainer,
      @NonNull ImageView bookmarkImgButton, @NonNull TextView bookmarkTextView,
      @NonNull ImageView browserButton, @NonNull LinearLayout browserContainer,
      @NonNull TextView browserTextView, @NonNull LinearLayout cutContainer,
      @NonNull ImageView cutImgButton, @NonNull TextView cutTextView,
      @NonNull TextView donateButton, @NonNull LinearLayout donateContainer,
      @NonNull TextView donateDescTextView, @NonNull ImageView donateImage,
      @NonNull MaterialCardView donateMaterialCard, @NonNull TextView donateTextView,
      @NonNull ImageView editButton, @NonNull LinearLayout editContainer, @NonNull TextView editText,
      @NonNull TextView editTextView, @NonNull ImageView favoriteButton,
      @NonNull LinearLayout favoriteContainer, @NonNull TextView favoriteTextView,
      @NonNull LinearLayout followContainer, @NonNull ImageView followImgButton,
      @NonNull TextView followTextView, @NonNull TextView homeText,
      @NonNull LinearLayout hydrogenContainer, @NonNull ImageView hydrogenImgButton,
      @NonNull TextView hydrogenTextView, @NonNull ImageView loginOffButton,
      @NonNull ConstraintLayout loginOffContainer, @NonNull TextView loginOffTextView,
      @NonNull ImageView logoutButton, @NonNull ConstraintLayout logoutContainer,
      @NonNull TextView logoutTextView, @NonNull MaterialCardView mineMaterialCard,
      @NonNull TextView mineText, @NonNull TextView oneDonateTextView,
      @NonNull MaterialCardView otherMaterialCard, @NonNull TextView otherText,
      @NonNull ImageView qingButton, @NonNull LinearLayout qingContainer,
      @NonNull TextView qingTextView, @NonNull ConstraintLayout reportContainer,
      @NonNull ImageView reportImage, @NonNull TextView reportTextView,
      @NonNull ImageView settingButton, @NonNull ConstraintLayout settingContainer,
      @NonNull TextView settingTextView, @NonNull LinearLayout shareContainer,
      @NonNull ImageView shareImage, @NonNull TextView shareText,
      @NonNull MaterialCardView supportMaterialCard, @NonNull TextView supportText,
      @NonNull LinearLayout thumbUpContainer, @NonNull ImageView thumbUpImage,
      @NonNull TextView thumbUpTextView, @NonNull MaterialCardView toolMaterialCard,
      @NonNull TextView toolText, @NonNull ConstraintLayout tools,
      @NonNull ImageView userImageView, @NonNull TextView userNameTextView,
      @NonNull ImageView vipImageView) {
    // Plain reference stores with no validation; each argument lands in the field of the same
    // name, so adding a view means adding a field, a parameter and an assignment in matching
    // positions, plus a lookup and argument in bind.
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.aboutContainer = aboutContainer;
    this.aboutTextView = aboutTextView;
    this.appbarImageView = appbarImageView;
    this.autoWallpaperButton = autoWallpaperButton;
    this.autoWallpaperContainer = autoWallpaperContainer;
    this.autoWallpaperTextView = autoWallpaperTextView;
    this.bookmarkContainer = bookmarkContainer;
    this.bookmarkImgButton = bookmarkImgButton;
    this.bookmarkTextView = bookmarkTextView;
    this.browserButton = browserButton;
    this.browserContainer = browserContainer;
    this.browserTextView = browserTextView;
    this.cutContainer = cutContainer;
    this.cutImgButton = cutImgButton;
    this.cutTextView = cutTextView;
    this.donateButton = donateButton;
    this.donateContainer = donateContainer;
    this.donateDescTextView = donateDescTextView;
    this.donateImage = donateImage;
    this.donateMaterialCard = donateMaterialCard;
    this.donateTextView = donateTextView;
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
    this.loginOffButton = loginOffButton;
    this.loginOffContainer = loginOffContainer;
    this.loginOffTextView = loginOffTextView;
    this.logoutButton = logoutButton;
    this.logoutContainer = logoutContainer;
    this.logoutTextView = logoutTextView;
    this.mineMaterialCard = mineMaterialCard;
    this.mineText = mineText;
    this.oneDonateTextView = oneDonateTextView;
    this.otherMaterialCard = otherMaterialCard;
    this.otherText = otherText;
    this.qingButton = qingButton;
    this.qingContainer = qingContainer;
    this.qingTextView = qingTextView;
    this.reportContainer = reportContainer;
    this.reportImage = reportImage;
    this.reportTextView = reportTextView;
    this.settingButton = settingButton;
    this.settingContainer = settingContainer;
    this.settingTextView = settingTextView;
    this.shareContainer = shareContainer;
    this.shareImage = shareImage;
    this.shareText = shareText;
    this.supportMaterialCard = supportMaterialCard;
    this.supportText = supportText;
    this.thumbUpContainer = thumbUpContainer;
    this.thumbUpImage = thumbUpImage;
    this.thumbUpTextView = thumbUpTextView;
    this.toolMaterialCard = toolMaterialCard;
    this.toolText = toolText;
    this.tools = tools;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.vipImageView = vipImageView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and its root's layout params are
   * not derived from any parent.
   */
  @NonNull
  public static FragmentMineCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it; with attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentMineCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater.inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build layout params for that root. Attaching
    // happens separately below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_mine_copy, parent, false);
    // Example: inflate(inflater, container, true) inflates detached, then adds the root to
    // container as its last child; with false, the root stays unattached and the caller decides
    // where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as a NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; rootView must itself be a CoordinatorLayout, or the cast at
   * the return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentMineCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // it, while success returns from inside, so code past the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in the order of the fields, not the layout's visual order; that order decides
      // which id is named when several are absent.
      id = R.id.about_button;
      // The result type is inferred from the declared local type, so a view of an incompatible
      // class under this id raises ClassCastException on this assignment rather than returning
      // null.
      ImageView aboutButton = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found under rootView; id still holds about_button,
      // which the error path turns into a name.
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.about_container;
      ConstraintLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.about_text_view;
      TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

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

      id = R.id.browser_button;
      ImageView browserButton = ViewBindings.findChildViewById(rootView, id);
      if (browserButton == null) {
        break missingId;
      }

      id = R.id.browser_container;
      LinearLayout browserContainer = ViewBindings.findChildViewById(rootView, id);
      if (browserContainer == null) {
        break missingId;
      }

      id = R.id.browser_text_view;
      TextView browserTextView = ViewBindings.findChildViewById(rootView, id);
      if (browserTextView == null) {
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

      // Looked up as a TextView to match the field; a layout that declares donate_button as a
      // Button still passes, since Button extends TextView, while an ImageButton would fail the
      // cast.
      id = R.id.donate_button;
      TextView donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donate_container;
      LinearLayout donateContainer = ViewBindings.findChildViewById(rootView, id);
      if (donateContainer == null) {
        break missingId;
      }

      id = R.id.donate_desc_text_view;
      TextView donateDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (donateDescTextView == null) {
        break missingId;
      }

      id = R.id.donate_image;
      ImageView donateImage = ViewBindings.findChildViewById(rootView, id);
      if (donateImage == null) {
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

      // Any TextView subclass under edit_text, EditText included, satisfies this lookup, but
      // callers see only the TextView type.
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

      id = R.id.login_off_button;
      ImageView loginOffButton = ViewBindings.findChildViewById(rootView, id);
      if (loginOffButton == null) {
        break missingId;
      }

      id = R.id.login_off_container;
      ConstraintLayout loginOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginOffContainer == null) {
        break missingId;
      }

      id = R.id.login_off_text_view;
      TextView loginOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginOffTextView == null) {
        break missingId;
      }

      id = R.id.logout_button;
      ImageView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_container;
      ConstraintLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.logout_text_view;
      TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      // Example of the stop-at-first rule: if mine_material_card and tool_material_card are both
      // absent, the search breaks here and the message names mine_material_card;
      // tool_material_card is never checked.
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

      id = R.id.other_material_card;
      MaterialCardView otherMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (otherMaterialCard == null) {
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

      id = R.id.report_container;
      ConstraintLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.report_image;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.report_text_view;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.setting_container;
      ConstraintLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_text_view;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.support_material_card;
      MaterialCardView supportMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (supportMaterialCard == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.thumb_up_container;
      LinearLayout thumbUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpContainer == null) {
        break missingId;
      }

      id = R.id.thumb_up_image;
      ImageView thumbUpImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpImage == null) {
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

      // The id shares its name with the local variable; id is reassigned before every lookup, so
      // at any break it names exactly the view that failed.
      id = R.id.tools;
      ConstraintLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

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

      // Final check; passing it is the only way to reach the return below, so every constructor
      // argument is known non-null there.
      id = R.id.vip_image_view;
      ImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until here, so a root of another class fails only now.
      // The argument order must match the constructor's parameter order, since many parameters
      // share a type and a swap would still compile.
      return new FragmentMineCopyBinding((CoordinatorLayout) rootView, aboutButton, aboutContainer,
          aboutTextView, appbarImageView, autoWallpaperButton, autoWallpaperContainer,
          autoWallpaperTextView, bookmarkContainer, bookmarkImgButton, bookmarkTextView,
          browserButton, browserContainer, browserTextView, cutContainer, cutImgButton, cutTextView,
          donateButton, donateContainer, donateDescTextView, donateImage, donateMaterialCard,
          donateTextView, editButton, editContainer, editText, editTextView, favoriteButton,
          favoriteContainer, favoriteTextView, followContainer, followImgButton, followTextView,
          homeText, hydrogenContainer, hydrogenImgButton, hydrogenTextView, loginOffButton,
          loginOffContainer, loginOffTextView, logoutButton, logoutContainer, logoutTextView,
          mineMaterialCard, mineText, oneDonateTextView, otherMaterialCard, otherText, qingButton,
          qingContainer, qingTextView, reportContainer, reportImage, reportTextView, settingButton,
          settingContainer, settingTextView, shareContainer, shareImage, shareText,
          supportMaterialCard, supportText, thumbUpContainer, thumbUpImage, thumbUpTextView,
          toolMaterialCard, toolText, tools, userImageView, userNameTextView, vipImageView);
    }
    // Reached only by a break, with id holding the first missing view's id; getResourceName gives
    // the full name in package:type/entry form, so a missing vip_image_view yields a name ending
    // in id/vip_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the id's name, so the stack trace shows which layout entry is absent instead of a
    // later failure on a null field; callers of inflate receive the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
