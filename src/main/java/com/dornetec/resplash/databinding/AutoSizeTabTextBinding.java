/*
 * Wraps a layout whose root is itself an AppCompatTextView, exposed both as getRoot() and as
 * text1. Both inflate overloads build the view and pass it to bind, which null-checks and casts
 * it.
 */
package com.dornetec.resplash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dornetec.resplash.R;

public final class AutoSizeTabTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text1;

    private AutoSizeTabTextBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoSizeTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoSizeTabTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies parent's layout params without attaching; attaching
        // happens below only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.auto_size_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoSizeTabTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView; a root of any other type fails this cast with
        // ClassCastException.
        AppCompatTextView text1 = (AppCompatTextView) rootView;

        return new AutoSizeTabTextBinding((AppCompatTextView) rootView, text1);
    }
}
