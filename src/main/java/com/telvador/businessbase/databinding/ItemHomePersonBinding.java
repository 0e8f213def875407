/*
 * Wraps the inflated item_home_person layout, whose root is a RelativeLayout, and holds direct
 * references to eleven child views found by id plus the root itself, so callers need no repeated
 * lookups. Both inflate overloads end in bind, the one place where views are resolved. bind either
 * returns a binding whose fields are all non-null or throws. A caller either inflates a fresh
 * layout or passes an already-inflated view to bind.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.businessbase.R;
import com.telvador.businessbase.widget.ChangeLineLinearLayout;

public final class ItemHomePersonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView imgPerson;

    @NonNull
    public final ChangeLineLinearLayout layoutLabels;

    @NonNull
    public final TextView report;

    /**
     * Same object as rootView, because bind fills both from one cast of the passed view; changing
     * one field's view changes what the other sees.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvAdvantage;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvMajor;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSalary;

    @NonNull
    public final TextView tvYear;

    /**
     * Private, so instances come only from bind, which null-checks each child view before passing
     * it in.
     */
    private ItemHomePersonBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ShapeableImageView imgPerson, @NonNull ChangeLineLinearLayout layoutLabels,
            @NonNull TextView report, @NonNull RelativeLayout root,
            @NonNull TextView tvAdvantage, @NonNull TextView tvCompany, @NonNull TextView tvJob,
            @NonNull TextView tvMajor, @NonNull TextView tvName, @NonNull TextView tvSalary,
            @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgPerson = imgPerson;
        this.layoutLabels = layoutLabels;
        this.report = report;
        this.root = root;
        this.tvAdvantage = tvAdvantage;
        this.tvCompany = tvCompany;
        this.tvJob = tvJob;
        this.tvMajor = tvMajor;
        this.tvName = tvName;
        this.tvSalary = tvSalary;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePersonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout parameters on the inflated root have no ViewGroup to
        // resolve against, so the returned view carries none of them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflate with attach true returns the parent, not the
        // item root that bind needs. The parent, when given, only supplies the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.item_home_person, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here with a
            // NullPointerException before any binding is built.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePersonBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // Lookups run in the order written, and the first miss ends them, so when several views
        // are absent only the first one is reported. For example, with tv_company and tv_year both
        // missing, the message names tv_company.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_person;
            ShapeableImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
            if (imgPerson == null) {
                break missingId;
            }

            id = R.id.layout_labels;
            ChangeLineLinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabels == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            // The root is not looked up: it is the passed view itself. A root that is not a
            // RelativeLayout throws ClassCastException here, but only after the four lookups above
            // have succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_advantage;
            TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvantage == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_job;
            TextView tvJob = ViewBindings.findChildViewById(rootView, id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.tv_major;
            TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
            if (tvMajor == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_salary;
            TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
            if (tvSalary == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, so no field of the new binding
            // is null.
            return new ItemHomePersonBinding((RelativeLayout) rootView, divider, imgPerson,
                    layoutLabels, report, root, tvAdvantage, tvCompany, tvJob, tvMajor, tvName,
                    tvSalary, tvYear);
        }
        // Turns the failing id into its resource name, so the message names the view, for example
        // "Missing required view with ID: com.telvador.businessbase:id/tv_year".
        String missingId = rootView.getResources().getResourceName(id);
        // A failure is thrown rather than returned as null, so callers never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
