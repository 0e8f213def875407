/*
 * Wraps the item_home_view_container layout, whose only bound view is its LinearLayout root, so
 * bind performs no id lookups. Both inflate overloads end in bind. The resulting binding exposes
 * that root through getRoot and through the root field.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvador.businessbase.R;

public final class ItemHomeViewContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LinearLayout root;

    private ItemHomeViewContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeViewContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_view_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeViewContainerBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null view would pass the cast below
        // and yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout root = (LinearLayout) rootView;

        return new ItemHomeViewContainerBinding((LinearLayout) rootView, root);
    }
}
