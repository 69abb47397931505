/*
 * Binds a layout with a NestedScrollView root containing a NavigationView and an
 * ExpandableCardView, each found by id. The inflate overloads build the tree and hand the root to
 * bind, which looks the two children up in a fixed order and returns a binding only if both exist;
 * otherwise it throws naming the first id it missed.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;
import com.dornetec.resplash.ui.widget.ExpandableCardView;
import com.google.android.material.navigation.NavigationView;

public final class BottomSheetMainNavigationDrawerBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NavigationView drawerNavigationView;

    @NonNull
    public final ExpandableCardView expandableProfile;

    private BottomSheetMainNavigationDrawerBinding(@NonNull NestedScrollView rootView,
            @NonNull NavigationView drawerNavigationView,
            @NonNull ExpandableCardView expandableProfile) {
        this.rootView = rootView;
        this.drawerNavigationView = drawerNavigationView;
        this.expandableProfile = expandableProfile;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMainNavigationDrawerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMainNavigationDrawerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; adding to it is done separately, so a
        // null parent stays valid when attachToParent is false.
        View root = inflater.inflate(R.layout.bottom_sheet_main_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMainNavigationDrawerBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id and report it.
        int id;
        missingId: {
        // Lookups run in this order, so if both views are missing the message names
        // drawer_navigation_view and the second lookup never runs.
        NavigationView drawerNavigationView = ViewBindings.findChildViewById(rootView, R.id.drawer_navigation_view);
        if (drawerNavigationView == null) {
            id = R.id.drawer_navigation_view;
            break missingId;
        }

        ExpandableCardView expandableProfile = ViewBindings.findChildViewById(rootView, R.id.expandable_profile);
        if (expandableProfile == null) {
            id = R.id.expandable_profile;
            break missingId;
        }

        // The root cast succeeds only for a NestedScrollView layout root.
        return new BottomSheetMainNavigationDrawerBinding((NestedScrollView) rootView,
                drawerNavigationView, expandableProfile);
        }
        // For example, a layout lacking expandable_profile reaches here with that id, and the
        // message ends in its package-qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
