/*
 * Wraps the item_industry_leaf layout, whose root is itself a single TextView, so the binding
 * holds that one view under two names. bind does no lookups: it null-checks the view and casts it.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvador.businessbase.R;

public final class ItemIndustryLeafBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, the root TextView after the cast.
     */
    @NonNull
    public final TextView tvLeaf;

    private ItemIndustryLeafBinding(@NonNull TextView rootView, @NonNull TextView tvLeaf) {
        this.rootView = rootView;
        this.tvLeaf = tvLeaf;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndustryLeafBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndustryLeafBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_industry_leaf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndustryLeafBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null view would produce a binding
        // with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView tvLeaf = (TextView) rootView;

        return new ItemIndustryLeafBinding((TextView) rootView, tvLeaf);
    }
}
