/*
 * Binds the item_job_company layout: a LinearLayout root and three TextViews inside it, with the
 * root also exposed as the root field. In bind the root cast comes first, so a wrong root type is
 * reported as ClassCastException before any id is checked. The three text views are then resolved
 * in order, and the first missing one aborts with its resource name.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemJobCompanyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvCompanySize;

    @NonNull
    public final TextView tvUser;

    private ItemJobCompanyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull TextView tvCompany, @NonNull TextView tvCompanySize,
            @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.root = root;
        this.tvCompany = tvCompany;
        this.tvCompanySize = tvCompanySize;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJobCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout parameters are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJobCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the item root rather than parent.
        View root = inflater.inflate(R.layout.item_job_company, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJobCompanyBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            // This runs before id is first assigned. That is allowed because no break can happen
            // until the first lookup below sets id.
            LinearLayout root = (LinearLayout) rootView;

            // For example, with tv_company present but tv_company_size and tv_user missing, id
            // holds tv_company_size when the block breaks, so that name is reported.
            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_company_size;
            TextView tvCompanySize = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanySize == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // The first two arguments are the same view.
            return new ItemJobCompanyBinding((LinearLayout) rootView, root, tvCompany,
                    tvCompanySize, tvUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
