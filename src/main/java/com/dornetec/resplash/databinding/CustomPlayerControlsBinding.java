/*
 * Binds the eleven views of a player controls layout that is inflated into a parent the caller
 * supplies. inflate adds the layout's views into that parent and then binds the parent itself, so
 * getRoot() returns the caller's ViewGroup rather than a view of the layout. bind looks the ids up
 * one after another, stops at the first missing one and throws with its resource name; only when
 * all eleven are found does it build the binding.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class CustomPlayerControlsBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind, which after inflate is the parent; that is why it is
     * typed as a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout exoBasicControls;

    @NonNull
    public final FrameLayout exoBottomBar;

    @NonNull
    public final LinearLayout exoCenterControls;

    @NonNull
    public final View exoControlsBackground;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final LinearLayout exoMinimalControls;

    @NonNull
    public final ImageButton exoMinimalFullscreen;

    @NonNull
    public final ImageButton exoPlayPause;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final View exoProgressPlaceholder;

    @NonNull
    public final LinearLayout exoTime;

    private CustomPlayerControlsBinding(@NonNull View rootView,
            @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
            @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
            @NonNull TextView exoDuration, @NonNull LinearLayout exoMinimalControls,
            @NonNull ImageButton exoMinimalFullscreen, @NonNull ImageButton exoPlayPause,
            @NonNull TextView exoPosition, @NonNull View exoProgressPlaceholder,
            @NonNull LinearLayout exoTime) {
        this.rootView = rootView;
        this.exoBasicControls = exoBasicControls;
        this.exoBottomBar = exoBottomBar;
        this.exoCenterControls = exoCenterControls;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoMinimalControls = exoMinimalControls;
        this.exoMinimalFullscreen = exoMinimalFullscreen;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoTime = exoTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This class has no parent-less overload: it only inflates the layout into an existing
     * ViewGroup, so parent is required.
     */
    @NonNull
    public static CustomPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails before inflating, so a null parent never reaches the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null; the returned view is ignored since bind works from parent.
        inflater.inflate(R.layout.custom_player_controls, parent);
        // Binding the parent makes the caller's container the binding's root, and every lookup in
        // bind runs over its children.
        return bind(parent);
    }

    /**
     * Can be called on any view that already contains these ids, such as the parent after inflate.
     */
    @NonNull
    public static CustomPlayerControlsBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id and report it.
        int id;
        missingId: {
        // Each step assigns id before breaking, so the code after the block always knows which
        // view was missing.
        LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, R.id.exo_basic_controls);
        if (exoBasicControls == null) {
            id = R.id.exo_basic_controls;
            break missingId;
        }

        FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, R.id.exo_bottom_bar);
        if (exoBottomBar == null) {
            id = R.id.exo_bottom_bar;
            break missingId;
        }

        LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, R.id.exo_center_controls);
        if (exoCenterControls == null) {
            id = R.id.exo_center_controls;
            break missingId;
        }

        // exoControlsBackground and exoProgressPlaceholder are bound as plain View, so any view
        // type under those ids is accepted.
        View exoControlsBackground = ViewBindings.findChildViewById(rootView, R.id.exo_controls_background);
        if (exoControlsBackground == null) {
            id = R.id.exo_controls_background;
            break missingId;
        }

        // Example: if the first four ids resolve but exo_duration does not, id is set here, the
        // remaining six lookups are skipped and the exception names exo_duration.
        TextView exoDuration = ViewBindings.findChildViewById(rootView, R.id.exo_duration);
        if (exoDuration == null) {
            id = R.id.exo_duration;
            break missingId;
        }

        LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, R.id.exo_minimal_controls);
        if (exoMinimalControls == null) {
            id = R.id.exo_minimal_controls;
            break missingId;
        }

        ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, R.id.exo_minimal_fullscreen);
        if (exoMinimalFullscreen == null) {
            id = R.id.exo_minimal_fullscreen;
            break missingId;
        }

        ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, R.id.exo_play_pause);
        if (exoPlayPause == null) {
            id = R.id.exo_play_pause;
            break missingId;
        }

        TextView exoPosition = ViewBindings.findChildViewById(rootView, R.id.exo_position);
        if (exoPosition == null) {
            id = R.id.exo_position;
            break missingId;
        }

        View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, R.id.exo_progress_placeholder);
        if (exoProgressPlaceholder == null) {
            id = R.id.exo_progress_placeholder;
            break missingId;
        }

        LinearLayout exoTime = ViewBindings.findChildViewById(rootView, R.id.exo_time);
        if (exoTime == null) {
            id = R.id.exo_time;
            break missingId;
        }

        // rootView is passed without a cast, so whatever view was bound becomes the root.
        return new CustomPlayerControlsBinding(rootView, exoBasicControls, exoBottomBar,
                exoCenterControls, exoControlsBackground, exoDuration, exoMinimalControls,
                exoMinimalFullscreen, exoPlayPause, exoPosition, exoProgressPlaceholder, exoTime);
        }
        // Only reached through a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
