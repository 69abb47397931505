/*
 * Binds a widget layout whose FrameLayout root holds one ImageView, the next button, located by
 * id. The inflate overloads create the view tree and pass its root to bind, which either returns a
 * binding holding both views or throws naming the id it could not find.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornetec.resplash.R;

public final class AutoWallpaperAppWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView autoWallpaperNextButton;

    private AutoWallpaperAppWidgetBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView autoWallpaperNextButton) {
        this.rootView = rootView;
        this.autoWallpaperNextButton = autoWallpaperNextButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoWallpaperAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoWallpaperAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.auto_wallpaper_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoWallpaperAppWidgetBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id and report it.
        int id;
        missingId: {
        // Searches rootView's children for the id; null means the inflated layout lacks it.
        ImageView autoWallpaperNextButton = ViewBindings.findChildViewById(rootView, R.id.auto_wallpaper_next_button);
        if (autoWallpaperNextButton == null) {
            id = R.id.auto_wallpaper_next_button;
            break missingId;
        }

        // Holds only when the layout's root is a FrameLayout, else ClassCastException.
        return new AutoWallpaperAppWidgetBinding((FrameLayout) rootView, autoWallpaperNextButton);
        }
        // Converts the numeric id into its full resource name so the exception message names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
