/*
 * Binds the views of the R.layout.dialog_photo_detail layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child ID in a fixed order and then
 * passes all the results to the private constructor. The object holds nothing beyond these
 * references, which are set once in the constructor. If an ID is absent below the root, bind stops
 * at the first such ID and throws a NullPointerException naming it, so a partly filled binding is
 * never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * getRoot returns the scroll view kept in rootView; every public field is final and set once, so a
 * fresh view tree needs a fresh binding from inflate or bind.
 */
public final class DialogPhotoDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NestedScrollView before storing it here, so a root of any
   * other type fails with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved from R.id.collect_button; like every public field below, it holds the very view
   * object that sits in the bound tree, so changes made through it act on the displayed view
   * directly.
   */
  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final LinearLayout collectContainer;

  @NonNull
  public final TextView collectionTextView;

  @NonNull
  public final ImageView cutButton;

  @NonNull
  public final LinearLayout cutContainer;

  @NonNull
  public final TextView cutTextView;

  @NonNull
  public final LinearLayout dayContainer;

  /**
   * divider1, divider2 and divider3 come from R.id.divider_1, divider_2 and divider_3; the digit
   * in each field name matches the digit after the underscore in its ID.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final LinearLayout downloadsCountContainer;

  @NonNull
  public final TextView downloadsCountTextView;

  @NonNull
  public final TextView downloadsTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView imageMoreTextView;

  /**
   * largeButton and largeButton2 are separate views found through the distinct IDs large_button
   * and large_button2, and likewise largeTextView and largeTextView2, so code aimed at one member
   * of a pair does not touch the other.
   */
  @NonNull
  public final ImageView largeButton;

  @NonNull
  public final ImageView largeButton2;

  @NonNull
  public final LinearLayout largeContainer;

  @NonNull
  public final TextView largeTextView;

  @NonNull
  public final TextView largeTextView2;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final LinearLayout likesCountContainer;

  @NonNull
  public final TextView likesCountTextView;

  @NonNull
  public final TextView likesTextView;

  /**
   * Each of the one, two and three photo slots pairs a MaterialCardView field with an ImageView
   * field, found under their own IDs such as photo_one_card_view and photo_one_image_view, so the
   * card and the image of a slot are reached and changed separately.
   */
  @NonNull
  public final MaterialCardView photoOneCardView;

  @NonNull
  public final ImageView photoOneImageView;

  @NonNull
  public final TextView photoRelated;

  @NonNull
  public final TextView photoTag;

  @NonNull
  public final MaterialCardView photoThreeCardView;

  @NonNull
  public final ImageView photoThreeImageView;

  @NonNull
  public final MaterialCardView photoTwoCardView;

  @NonNull
  public final ImageView photoTwoImageView;

  @NonNull
  public final LinearLayout qingWallpaperContainer;

  @NonNull
  public final ImageView qingWallpaperImg;

  @NonNull
  public final TextView qingWallpaperTextView;

  /**
   * relatedRecyclerView and tagRecyclerView are plain RecyclerView references, and bind sets no
   * adapter on either, so any items they show come from an adapter that calling code supplies.
   */
  @NonNull
  public final RecyclerView relatedRecyclerView;

  /**
   * Typed as ExtendedFloatingActionButton, so the view under R.id.set_as_wallpaper_button must be
   * that class or a subclass; any other view there makes the typed assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton setAsWallpaperButton;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView showcaseTimeTextView;

  @NonNull
  public final TextView showcaseTitleOver;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * The only ConstraintLayout field; bind resolves it from R.id.user_container with the same typed
   * lookup used for the rest.
   */
  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final LinearLayout viewsCountContainer;

  @NonNull
  public final TextView viewsCountTextView;

  @NonNull
  public final TextView viewsTextView;

  @NonNull
  public final LinearLayout widthHeightCountContainer;

  @NonNull
  public final TextView widthHeightCountTextView;

  @NonNull
  public final TextView widthHeightTextView;

  /**
   * Takes the root and then one argument per public field, in the order the fields are declared
   * and bind passes them; it only stores references and checks nothing, so every non-null
   * guarantee comes from bind. Because many parameters share a type, swapping two TextView
   * arguments would still compile and silently wire the wrong views.
   */
  private DialogPhotoDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView collectButton, @NonNull LinearLayout collectContainer,
      @NonNull TextView collectionTextView, @NonNull ImageView cutButton,
      @NonNull LinearLayout cutContainer, @NonNull TextView cutTextView,
      @NonNull LinearLayout dayContainer, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull LinearLayout downloadContainer, @NonNull ImageView downloadImg,
      @NonNull TextView downloadTextView, @NonNull LinearLayout downloadsCountContainer,
      @NonNull TextView downloadsCountTextView, @NonNull TextView downloadsTextView,
      @NonNull TextView fullNameTextView, @NonNull TextView imageMoreTextView,
      @NonNull ImageView largeButton, @NonNull ImageView largeButton2,
      @NonNull LinearLayout largeContainer, @NonNull TextView largeTextView,
      @NonNull TextView largeTextView2, @NonNull LinearLayout likeContainer,
      @NonNull ImageView likeImg, @NonNull TextView likeTextView,
      @NonNull LinearLayout likesCountContainer, @NonNull TextView likesCountTextView,
      @NonNull TextView likesTextView, @NonNull MaterialCardView photoOneCardView,
      @NonNull ImageView photoOneImageView, @NonNull TextView photoRelated,
      @NonNull TextView photoTag, @NonNull MaterialCardView photoThreeCardView,
      @NonNull ImageView photoThreeImageView, @NonNull MaterialCardView photoTwoCardView,
      @NonNull ImageView photoTwoImageView, @NonNull LinearLayout qingWallpaperContainer,
      @NonNull ImageView qingWallpaperImg, @NonNull TextView qingWallpaperTextView,
      @NonNull RecyclerView relatedRecyclerView,
      @NonNull ExtendedFloatingActionButton setAsWallpaperButton,
      @NonNull LinearLayout shareContainer, @NonNull ImageView shareImg,
      @NonNull TextView shareTextView, @NonNull TextView showcaseTimeTextView,
      @NonNull TextView showcaseTitleOver, @NonNull RecyclerView tagRecyclerView,
      @NonNull ConstraintLayout userContainer, @NonNull ImageView userImageView,
      @NonNull TextView usernameTextView, @NonNull LinearLayout viewsCountContainer,
      @NonNull TextView viewsCountTextView, @NonNull TextView viewsTextView,
      @NonNull LinearLayout widthHeightCountContainer,
      @NonNull TextView widthHeightCountTextView, @NonNull TextView widthHeightTextView) {
    // The assignments follow the parameter list one to one. A new field needs a parameter and an
    // assignment here, plus a lookup and an argument in bind; a final field left unassigned does
    // not compile.
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.collectContainer = collectContainer;
    this.collectionTextView = collectionTextView;
    this.cutButton = cutButton;
    this.cutContainer = cutContainer;
    this.cutTextView = cutTextView;
    this.dayContainer = dayContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.downloadContainer = downloadContainer;
    this.downloadImg = downloadImg;
    this.downloadTextView = downloadTextView;
    this.downloadsCountContainer = downloadsCountContainer;
    this.downloadsCountTextView = downloadsCountTextView;
    this.downloadsTextView = downloadsTextView;
    this.fullNameTextView = fullNameTextView;
    this.imageMoreTextView = imageMoreTextView;
    this.largeButton = largeButton;
    this.largeButton2 = largeButton2;
    this.largeContainer = largeContainer;
    this.largeTextView = largeTextView;
    this.largeTextView2 = largeTextView2;
    this.likeContainer = likeContainer;
    this.likeImg = likeImg;
    this.likeTextView = likeTextView;
    this.likesCountContainer = likesCountContainer;
    this.likesCountTextView = likesCountTextView;
    this.likesTextView = likesTextView;
    this.photoOneCardView = photoOneCardView;
    this.photoOneImageView = photoOneImageView;
    this.photoRelated = photoRelated;
    this.photoTag = photoTag;
    this.photoThreeCardView = photoThreeCardView;
    this.photoThreeImageView = photoThreeImageView;
    this.photoTwoCardView = photoTwoCardView;
    this.photoTwoImageView = photoTwoImageView;
    this.qingWallpaperContainer = qingWallpaperContainer;
    this.qingWallpaperImg = qingWallpaperImg;
    this.qingWallpaperTextView = qingWallpaperTextView;
    this.relatedRecyclerView = relatedRecyclerView;
    this.setAsWallpaperButton = setAsWallpaperButton;
    this.shareContainer = shareContainer;
    this.shareImg = shareImg;
    this.shareTextView = shareTextView;
    this.showcaseTimeTextView = showcaseTimeTextView;
    this.showcaseTitleOver = showcaseTitleOver;
    this.tagRecyclerView = tagRecyclerView;
    this.userContainer = userContainer;
    this.userImageView = userImageView;
    this.usernameTextView = usernameTextView;
    this.viewsCountContainer = viewsCountContainer;
    this.viewsCountTextView = viewsCountTextView;
    this.viewsTextView = viewsTextView;
    this.widthHeightCountContainer = widthHeightCountContainer;
    this.widthHeightCountTextView = widthHeightCountTextView;
    this.widthHeightTextView = widthHeightTextView;
  }

  /**
   * Returns the same NestedScrollView on every call: the top of the tree that callers hand to
   * whatever displays this layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it to a window or view group itself.
   */
  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.dialog_photo_detail and binds it. When attachToParent is true, parent must
   * be non-null because it is dereferenced to add the new root; when it is false, a given parent
   * serves only the inflater.
   */
  @NonNull
  public static DialogPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Passing parent
    // still lets it build the root's layout parameters from that parent. On attach the inflater
    // would return the parent rather than the new root, so inflating without attaching keeps bind
    // aimed at the layout's own root.
    View root = inflater.inflate(R.layout.dialog_photo_detail, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the root is already a
    // child of parent when bind runs; if bind then throws, nothing here removes the root from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required child reaches the caller of inflate as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree; rootView must be a NestedScrollView and must
   * hold every required ID somewhere below it.
   */
  @NonNull
  public static DialogPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // The labeled block gives a single exit for failures: each failed lookup breaks out to the
    // error code after the block, and only a full pass reaches the return inside it, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is set before the lookup rather than after, so when the null check below breaks out, id
      // still holds the ID that was not found.
      id = R.id.collect_button;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared variable type on assignment, so a view of the wrong class
      // under this ID throws a ClassCastException here instead of breaking out.
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      // The first null ends all lookups and later IDs are not checked: if collect_button and
      // cut_button were both missing, only collect_button would be named in the exception.
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collect_container;
      LinearLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collection_text_view;
      TextView collectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectionTextView == null) {
        break missingId;
      }

      id = R.id.cut_button;
      ImageView cutButton = ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.cut_container;
      LinearLayout cutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutContainer == null) {
        break missingId;
      }

      id = R.id.cut_text_view;
      TextView cutTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutTextView == null) {
        break missingId;
      }

      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      // The three dividers are looked up one after another; a missing divider_2 leaves id at
      // R.id.divider_2, so the message names divider_2 even when divider_1 was found.
      id = R.id.divider_1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.download_text_view;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.downloads_count_container;
      LinearLayout downloadsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCountContainer == null) {
        break missingId;
      }

      id = R.id.downloads_count_text_view;
      TextView downloadsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCountTextView == null) {
        break missingId;
      }

      id = R.id.downloads_text_view;
      TextView downloadsTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsTextView == null) {
        break missingId;
      }

      id = R.id.full_name_text_view;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.image_more_text_view;
      TextView imageMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreTextView == null) {
        break missingId;
      }

      id = R.id.large_button;
      ImageView largeButton = ViewBindings.findChildViewById(rootView, id);
      if (largeButton == null) {
        break missingId;
      }

      id = R.id.large_button2;
      ImageView largeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (largeButton2 == null) {
        break missingId;
      }

      id = R.id.large_container;
      LinearLayout largeContainer = ViewBindings.findChildViewById(rootView, id);
      if (largeContainer == null) {
        break missingId;
      }

      id = R.id.large_text_view;
      TextView largeTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeTextView == null) {
        break missingId;
      }

      id = R.id.large_text_view2;
      TextView largeTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (largeTextView2 == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_text_view;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.likes_count_container;
      LinearLayout likesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesCountContainer == null) {
        break missingId;
      }

      id = R.id.likes_count_text_view;
      TextView likesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTextView == null) {
        break missingId;
      }

      id = R.id.likes_text_view;
      TextView likesTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesTextView == null) {
        break missingId;
      }

      // Photo views are checked in field order, not slot order: one card, one image, related, tag,
      // three card, three image, then two card and two image. A layout missing both
      // photo_two_card_view and photo_three_card_view therefore reports photo_three_card_view.
      id = R.id.photo_one_card_view;
      MaterialCardView photoOneCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoOneCardView == null) {
        break missingId;
      }

      id = R.id.photo_one_image_view;
      ImageView photoOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoOneImageView == null) {
        break missingId;
      }

      id = R.id.photo_related;
      TextView photoRelated = ViewBindings.findChildViewById(rootView, id);
      if (photoRelated == null) {
        break missingId;
      }

      id = R.id.photo_tag;
      TextView photoTag = ViewBindings.findChildViewById(rootView, id);
      if (photoTag == null) {
        break missingId;
      }

      id = R.id.photo_three_card_view;
      MaterialCardView photoThreeCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoThreeCardView == null) {
        break missingId;
      }

      id = R.id.photo_three_image_view;
      ImageView photoThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoThreeImageView == null) {
        break missingId;
      }

      id = R.id.photo_two_card_view;
      MaterialCardView photoTwoCardView = ViewBindings.findChildViewById(rootView, id);
      if (photoTwoCardView == null) {
        break missingId;
      }

      id = R.id.photo_two_image_view;
      ImageView photoTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoTwoImageView == null) {
        break missingId;
      }

      id = R.id.qing_wallpaper_container;
      LinearLayout qingWallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (qingWallpaperContainer == null) {
        break missingId;
      }

      id = R.id.qing_wallpaper_img;
      ImageView qingWallpaperImg = ViewBindings.findChildViewById(rootView, id);
      if (qingWallpaperImg == null) {
        break missingId;
      }

      id = R.id.qing_wallpaper_text_view;
      TextView qingWallpaperTextView = ViewBindings.findChildViewById(rootView, id);
      if (qingWallpaperTextView == null) {
        break missingId;
      }

      id = R.id.related_recycler_view;
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      // The result is assigned to an ExtendedFloatingActionButton local, so the class check for
      // this ID happens on this line, before the null test below.
      id = R.id.set_as_wallpaper_button;
      ExtendedFloatingActionButton setAsWallpaperButton = ViewBindings.findChildViewById(rootView, id);
      if (setAsWallpaperButton == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.showcase_time_text_view;
      TextView showcaseTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTimeTextView == null) {
        break missingId;
      }

      id = R.id.showcase_title_over;
      TextView showcaseTitleOver = ViewBindings.findChildViewById(rootView, id);
      if (showcaseTitleOver == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // Like every ID here, user_container is found by a search through the subtree below the
      // root, so these user views need no fixed nesting for bind to find them.
      id = R.id.user_container;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.views_count_container;
      LinearLayout viewsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewsCountContainer == null) {
        break missingId;
      }

      id = R.id.views_count_text_view;
      TextView viewsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewsCountTextView == null) {
        break missingId;
      }

      id = R.id.views_text_view;
      TextView viewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewsTextView == null) {
        break missingId;
      }

      id = R.id.width_height_count_container;
      LinearLayout widthHeightCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (widthHeightCountContainer == null) {
        break missingId;
      }

      id = R.id.width_height_count_text_view;
      TextView widthHeightCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthHeightCountTextView == null) {
        break missingId;
      }

      // This is the last required ID; only when it is found does control fall through to the
      // constructor call.
      id = R.id.width_height_text_view;
      TextView widthHeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (widthHeightTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast here, so a root
      // that is not a NestedScrollView fails only after every child lookup has succeeded.
      return new DialogPhotoDetailBinding((NestedScrollView) rootView, collectButton,
          collectContainer, collectionTextView, cutButton, cutContainer, cutTextView,
          dayContainer, divider1, divider2, divider3, downloadContainer, downloadImg,
          downloadTextView, downloadsCountContainer, downloadsCountTextView, downloadsTextView,
          fullNameTextView, imageMoreTextView, largeButton, largeButton2, largeContainer,
          largeTextView, largeTextView2, likeContainer, likeImg, likeTextView, likesCountContainer,
          likesCountTextView, likesTextView, photoOneCardView, photoOneImageView, photoRelated,
          photoTag, photoThreeCardView, photoThreeImageView, photoTwoCardView, photoTwoImageView,
          qingWallpaperContainer, qingWallpaperImg, qingWallpaperTextView, relatedRecyclerView,
          setAsWallpaperButton, shareContainer, shareImg, shareTextView, showcaseTimeTextView,
          showcaseTitleOver, tagRecyclerView, userContainer, userImageView, usernameTextView,
          viewsCountContainer, viewsCountTextView, viewsTextView, widthHeightCountContainer,
          widthHeightCountTextView, widthHeightTextView);
    }
    // Reached only through a break, with id holding the failed ID; getResourceName turns it into
    // the full package:type/entry name, which ends in id/collect_button when that view is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without download_img therefore fails with a NullPointerException whose message ends
    // in id/download_img, pointing at the exact layout entry to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
