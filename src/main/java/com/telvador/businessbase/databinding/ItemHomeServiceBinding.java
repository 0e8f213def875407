/*
 * Holds the item_home_service layout's LinearLayout root together with an IndicatorPointView and a
 * RecyclerView found inside it. Either inflate path builds the view tree and hands it to bind.
 * bind looks up both children in turn and fails with the missing view's resource name if one is
 * absent.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.commonlib.view.widget.IndicatorPointView;
import com.telvador.businessbase.R;

public final class ItemHomeServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndicatorPointView indicator;

    @NonNull
    public final RecyclerView rvService;

    private ItemHomeServiceBinding(@NonNull LinearLayout rootView, @NonNull IndicatorPointView indicator,
            @NonNull RecyclerView rvService) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.rvService = rvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root keeps none of its XML layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item root itself, which bind needs; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_home_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeServiceBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // indicator is checked before rv_service, so if both are missing the message names
        // indicator and rv_service is never looked up.
        missingId: {
            id = R.id.indicator;
            IndicatorPointView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rv_service;
            RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
            if (rvService == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after both lookups succeed. A wrong root type that
            // still contains both ids ends in ClassCastException rather than the missing-view
            // error.
            return new ItemHomeServiceBinding((LinearLayout) rootView, indicator, rvService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
