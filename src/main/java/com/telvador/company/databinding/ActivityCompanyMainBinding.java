/*
 * Binds the company main screen layout to typed fields, so callers reach its button, divider,
 * fragment container and menu without their own id lookups. Both inflate methods end in bind,
 * which can also take a view inflated elsewhere. bind builds the binding only if all four views
 * are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.widget.HomeMenuLayout;
import com.telvador.company.R;

public final class ActivityCompanyMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way in, and it calls this only after every view was found,
     * which keeps each public field non-null.
     */
    private ActivityCompanyMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddJob,
            @NonNull View divider, @NonNull FrameLayout fragmentContainer,
            @NonNull HomeMenuLayout menuLayout) {
        this.rootView = rootView;
        this.btnAddJob = btnAddJob;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.menuLayout = menuLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent shape the root's layout parameters
        // without adding it. Adding is left to the next step, which dereferences parent, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_company_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            id = R.id.btn_add_job;
            ImageView btnAddJob = ViewBindings.findChildViewById(rootView, id);
            if (btnAddJob == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            HomeMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityCompanyMainBinding((RelativeLayout) rootView, btnAddJob, divider,
                    fragmentContainer, menuLayout);
        }
        // Example: with the divider absent, id still holds R.id.divider, so the message ends in
        // that id's full resource name, and the menu lookup after it never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ImageView btnAddJob;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final HomeMenuLayout menuLayout;

}
