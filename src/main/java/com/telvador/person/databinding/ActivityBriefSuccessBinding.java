/*
 * Binds the brief-success layout's image and three text views to public final fields under a
 * LinearLayout root. inflate creates the tree and calls bind. bind searches for each view in order
 * and builds the binding only when all four are found; otherwise it throws with the readable name
 * of the first missing ID.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class ActivityBriefSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgResult;

    public final TextView tvBack;

    public final TextView tvCheck;

    public final TextView tvResult;

    private ActivityBriefSuccessBinding(LinearLayout rootView, ImageView imgResult, TextView tvBack, TextView tvCheck,
            TextView tvResult) {
        this.rootView = rootView;
        this.imgResult = imgResult;
        this.tvBack = tvBack;
        this.tvCheck = tvCheck;
        this.tvResult = tvResult;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the returned tree is unattached, and the root's XML layout params have no
     * container to be resolved against.
     */
    public static ActivityBriefSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBriefSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_brief_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBriefSuccessBinding bind(View rootView) {

        int id;
        // The labeled block is the one exit for every failed lookup; code after it runs only when
        // some view came back null.
        missingId:
        {
            id = R.id.img_result;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new ActivityBriefSuccessBinding((LinearLayout) rootView, imgResult, tvBack, tvCheck, tvResult);
        }
        // getResourceName turns the numeric ID left in id into its text form. For example, if only
        // tv_check is missing, the message ends in id/tv_check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
