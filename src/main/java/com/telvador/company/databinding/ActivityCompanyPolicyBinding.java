/*
 * Binds the company policy layout to its two RecyclerViews under a LinearLayout root. The inflate
 * methods produce the root view and pass it to bind. bind finds rv_child, then rv_parent, and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class ActivityCompanyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityCompanyPolicyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvChild, @NonNull RecyclerView rvParent) {
        this.rootView = rootView;
        this.rvChild = rvChild;
        this.rvParent = rvParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. The root is added to it below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_company_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyPolicyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            id = R.id.rv_child;
            RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
            if (rvChild == null) {
                break missingId;
            }

            // Reached only after rv_child was found, so if both are absent the error names
            // rv_child alone.
            id = R.id.rv_parent;
            RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
            if (rvParent == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the layout's root is not a LinearLayout.
            return new ActivityCompanyPolicyBinding((LinearLayout) rootView, rvChild, rvParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final RecyclerView rvParent;

}
