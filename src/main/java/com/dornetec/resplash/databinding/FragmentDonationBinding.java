/*
 * Binds a CoordinatorLayout root and its twenty-nine id'd descendants: an app bar with a
 * collapsing toolbar, banner image, banner text and toolbar, a scroll container, two dividers,
 * eight CheckedTextViews, two TextInputLayouts, and text, image and button views for the donate,
 * market and share rows. Both inflate overloads create the tree unattached and end in bind. bind
 * finds every child with ViewBindings.findChildViewById in a fixed order and hands them all to the
 * private constructor, which only stores them.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to every view in R.layout.fragment_donation that has an id. An instance only
 * exists once bind has found all of them, so no field is ever null.
 */
public final class FragmentDonationBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is CoordinatorLayout rather than
   * plain View, so coordinator methods need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed AppBarLayout, so offset-change listeners can be added on it directly.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView bannerTextView;

  /**
   * Bound as its own field next to toolbar; the two are distinct objects even when the layout
   * nests one inside the other.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed NestedScrollView, so scroll position can be read or set without a cast.
   */
  @NonNull
  public final NestedScrollView container;

  /**
   * Dividers carry no input, yet their ids are required too: removing divider_1 or divider_2 from
   * the layout makes bind throw.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  /**
   * Typed TextView, so only TextView methods are available without a cast, whatever subclass the
   * layout uses; the same holds for marketButton and shareButton.
   */
  @NonNull
  public final TextView donateButton;

  /**
   * The eight donation CheckedTextViews are bound as separate fields. This class never links their
   * checked states; any one-at-a-time choice is up to the caller.
   */
  @NonNull
  public final CheckedTextView donationEightTextView;

  /**
   * Fields and lookups follow name order (eight, five, four, one, seven, six, three, two), not
   * amount order; code that walks the amounts in sequence must build its own ordered array.
   */
  @NonNull
  public final CheckedTextView donationFiveTextView;

  @NonNull
  public final CheckedTextView donationFourTextView;

  @NonNull
  public final CheckedTextView donationOneTextView;

  @NonNull
  public final CheckedTextView donationSevenTextView;

  @NonNull
  public final CheckedTextView donationSixTextView;

  /**
   * A plain TextView despite the donation prefix, so it has no checked state and is not among the
   * eight CheckedTextViews.
   */
  @NonNull
  public final TextView donationTextView;

  @NonNull
  public final CheckedTextView donationThreeTextView;

  @NonNull
  public final CheckedTextView donationTwoTextView;

  @NonNull
  public final TextView marketButton;

  @NonNull
  public final TextView marketDesTextView;

  @NonNull
  public final LinearLayout marketStartContainer;

  @NonNull
  public final TextView marketTextView;

  /**
   * Holds the wrapper, not the edit field; its text comes from getEditText(), which returns null
   * if the layout gives it no EditText child.
   */
  @NonNull
  public final TextInputLayout otherAmountTextInputLayout;

  @NonNull
  public final ImageView shareAppImageView;

  /**
   * Like donateButton, typed TextView; any click action is wired by the caller, not here.
   */
  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView shareDesTextView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final TextView supportDesTextView;

  /**
   * Typed MaterialToolbar, so menu and navigation-icon calls need no cast.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Like otherAmountTextInputLayout, the inner field is reached through getEditText().
   */
  @NonNull
  public final TextInputLayout wordTextInputLayout;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * succeeded.
   */
  private FragmentDonationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView bannerImageView, @NonNull TextView bannerTextView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView container,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull TextView donateButton, @NonNull CheckedTextView donationEightTextView,
      @NonNull CheckedTextView donationFiveTextView, @NonNull CheckedTextView donationFourTextView,
      @NonNull CheckedTextView donationOneTextView, @NonNull CheckedTextView donationSevenTextView,
      @NonNull CheckedTextView donationSixTextView, @NonNull TextView donationTextView,
      @NonNull CheckedTextView donationThreeTextView, @NonNull CheckedTextView donationTwoTextView,
      @NonNull TextView marketButton, @NonNull TextView marketDesTextView,
      @NonNull LinearLayout marketStartContainer, @NonNull TextView marketTextView,
      @NonNull TextInputLayout otherAmountTextInputLayout, @NonNull ImageView shareAppImageView,
      @NonNull TextView shareButton, @NonNull TextView shareDesTextView,
      @NonNull TextView shareTextView, @NonNull TextView supportDesTextView,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout wordTextInputLayout) {
    // Only stores references; no listener, text or visibility is touched, so building the binding
    // changes nothing on screen.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerImageView = bannerImageView;
    this.bannerTextView = bannerTextView;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.donateButton = donateButton;
    this.donationEightTextView = donationEightTextView;
    this.donationFiveTextView = donationFiveTextView;
    this.donationFourTextView = donationFourTextView;
    this.donationOneTextView = donationOneTextView;
    this.donationSevenTextView = donationSevenTextView;
    this.donationSixTextView = donationSixTextView;
    this.donationTextView = donationTextView;
    this.donationThreeTextView = donationThreeTextView;
    this.donationTwoTextView = donationTwoTextView;
    this.marketButton = marketButton;
    this.marketDesTextView = marketDesTextView;
    this.marketStartContainer = marketStartContainer;
    this.marketTextView = marketTextView;
    this.otherAmountTextInputLayout = otherAmountTextInputLayout;
    this.shareAppImageView = shareAppImageView;
    this.shareButton = shareButton;
    this.shareDesTextView = shareDesTextView;
    this.shareTextView = shareTextView;
    this.supportDesTextView = supportDesTextView;
    this.toolbar = toolbar;
    this.wordTextInputLayout = wordTextInputLayout;
  }

  /**
   * This is the same view passed to bind, so it is the layout's own root, not any parent it was
   * attached to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_* attributes get no LayoutParams until the caller
   * adds the root to a container.
   */
  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end here; nothing is cached, so each call builds a new view tree and a new
   * binding.
   */
  @NonNull
  public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true the inflater would return the parent instead of the layout
    // root. The parent is still passed so the root's layout_* attributes are turned into
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.fragment_donation, parent, false);
    // attachToParent requires a non-null parent; with a null parent this line throws.
    if (attachToParent) {
      // addView uses the LayoutParams made during inflation, so the root keeps its layout_width
      // and layout_height for this parent.
      parent.addView(root);
    }
    // bind can also be called on a view inflated elsewhere from this layout; the same checks
    // apply.
    return bind(root);
  }

  /**
   * Runs twenty-nine lookups and either returns a binding with every field set or throws; it never
   * returns null even though each single lookup may.
   */
  @NonNull
  public static FragmentDonationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the lookup that
    // failed. Only a full run of lookups reaches the return.
    missingId: {
      // The order of the lookups only decides which id is reported when several views are missing;
      // only the first one found missing is named.
      id = R.id.app_bar;
      // The result is cast to the declared type, so a view with this id but an unrelated class
      // fails with ClassCastException, not with the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView has this id. rootView itself is not checked,
      // and a root that is not a ViewGroup makes every lookup return null, so app_bar would be the
      // id reported.
      if (appBar == null) {
        break missingId;
      }

      // Each lookup repeats the same three steps: set id, look up, break on null. Adding a view
      // means adding one such group and a constructor argument in the matching position.
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.banner_text_view;
      TextView bannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // findChildViewById returns the first descendant with this id in its search order, so
      // another view with the id container placed earlier in the tree would be returned instead.
      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.donate_button;
      TextView donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      // Because donation_eight is looked up before donation_five, a layout missing both reports
      // donation_eight_text_view.
      id = R.id.donation_eight_text_view;
      CheckedTextView donationEightTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationEightTextView == null) {
        break missingId;
      }

      id = R.id.donation_five_text_view;
      CheckedTextView donationFiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationFiveTextView == null) {
        break missingId;
      }

      id = R.id.donation_four_text_view;
      CheckedTextView donationFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationFourTextView == null) {
        break missingId;
      }

      id = R.id.donation_one_text_view;
      CheckedTextView donationOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationOneTextView == null) {
        break missingId;
      }

      id = R.id.donation_seven_text_view;
      CheckedTextView donationSevenTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationSevenTextView == null) {
        break missingId;
      }

      id = R.id.donation_six_text_view;
      CheckedTextView donationSixTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationSixTextView == null) {
        break missingId;
      }

      // A CheckedTextView under this id would still pass, since CheckedTextView is a TextView
      // subclass.
      id = R.id.donation_text_view;
      TextView donationTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationTextView == null) {
        break missingId;
      }

      id = R.id.donation_three_text_view;
      CheckedTextView donationThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationThreeTextView == null) {
        break missingId;
      }

      // After this, all eight CheckedTextViews have been found; the remaining lookups cover the
      // market, share and input views.
      id = R.id.donation_two_text_view;
      CheckedTextView donationTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (donationTwoTextView == null) {
        break missingId;
      }

      id = R.id.market_button;
      TextView marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.market_des_text_view;
      TextView marketDesTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketDesTextView == null) {
        break missingId;
      }

      id = R.id.market_start_container;
      // Any LinearLayout subclass passes this cast; a FrameLayout or other ViewGroup with this id
      // fails it with ClassCastException.
      LinearLayout marketStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketStartContainer == null) {
        break missingId;
      }

      id = R.id.market_text_view;
      TextView marketTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketTextView == null) {
        break missingId;
      }

      // Only the TextInputLayout wrapper must exist here; bind does not check whether it contains
      // an EditText.
      id = R.id.other_amount_text_input_layout;
      TextInputLayout otherAmountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.share_app_image_view;
      ImageView shareAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppImageView == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_des_text_view;
      TextView shareDesTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDesTextView == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.support_des_text_view;
      TextView supportDesTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportDesTextView == null) {
        break missingId;
      }

      // R.id.toolbar is an id shared across layouts; this lookup only searches under rootView, so
      // a toolbar elsewhere in the window is never picked up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: if only word_text_input_layout is missing, all twenty-eight earlier views are
      // found before the throw names it.
      id = R.id.word_text_input_layout;
      TextInputLayout wordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordTextInputLayout == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws. getRoot's return type
      // depends on it.
      return new FragmentDonationBinding((CoordinatorLayout) rootView, appBar, bannerImageView,
          bannerTextView, collapsingToolbar, container, divider1, divider2, donateButton,
          donationEightTextView, donationFiveTextView, donationFourTextView, donationOneTextView,
          donationSevenTextView, donationSixTextView, donationTextView, donationThreeTextView,
          donationTwoTextView, marketButton, marketDesTextView, marketStartContainer,
          marketTextView, otherAmountTextInputLayout, shareAppImageView, shareButton,
          shareDesTextView, shareTextView, supportDesTextView, toolbar, wordTextInputLayout);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dornetec.resplash:id/toolbar" for R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound object. Any layout
    // variant that drops one of these ids fails here on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
