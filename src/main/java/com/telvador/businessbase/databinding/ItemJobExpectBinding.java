/*
 * Wraps the item_job_expect layout: a LinearLayout root containing a RelativeLayout found as
 * btn_more, a plain divider View and five TextViews. Each inflate path builds the tree and ends in
 * bind. bind looks up the seven children in a fixed order, stops at the first absent id, and
 * throws a NullPointerException naming it. Only when all seven are found does it cast the root and
 * build the binding, so no public field of a returned instance is null.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemJobExpectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Assigned in bind as a RelativeLayout, so a btn_more of a different view type in the layout
     * would fail there with ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnMore;

    /**
     * Typed only as View, so any view type with id divider satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so instances come only from bind after every child has passed its null check.
     */
    private ItemJobExpectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnMore,
            @NonNull View divider, @NonNull TextView tvCity, @NonNull TextView tvIndustry,
            @NonNull TextView tvJob, @NonNull TextView tvSalary, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.divider = divider;
        this.tvCity = tvCity;
        this.tvIndustry = tvIndustry;
        this.tvJob = tvJob;
        this.tvSalary = tvSalary;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobExpectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobExpectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false because inflate would otherwise return the parent instead of the item
        // root that bind needs.
        View root = inflater.inflate(R.layout.item_job_expect, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobExpectBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // Order matters for the message. If divider and tv_type are both missing, the block breaks
        // at divider, so divider is named and the later lookups never run.
        missingId: {
            id = R.id.btn_more;
            RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_industry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_salary;
            TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
            if (tvSalary == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The LinearLayout cast is reached only after all seven lookups succeed, so a wrong
            // root type surfaces as ClassCastException only when every child exists.
            return new ItemJobExpectBinding((LinearLayout) rootView, btnMore, divider, tvCity,
                    tvIndustry, tvJob, tvSalary, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child ends in an exception rather than a null return, so callers cannot hold a
        // binding with an unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
