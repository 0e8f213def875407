/*
 * Binds the six required children of the brief-update-advantage layout to public final fields:
 * four TextViews, one EditText and one LinearLayout. inflate builds the tree from the layout
 * resource, adds it to a parent only on request, and hands the root to bind. bind resolves the
 * views one at a time and constructs the binding only after all are non-null. A missing view ends
 * bind with a NullPointerException whose message names that view's ID.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class ActivityBriefUpdateAdvantageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnNext;

    public final TextView btnSave;

    public final EditText edtContent;

    public final LinearLayout layoutNext;

    public final TextView tvCount;

    public final TextView tvDesc;

    private ActivityBriefUpdateAdvantageBinding(LinearLayout rootView, TextView btnNext, TextView btnSave,
            EditText edtContent, LinearLayout layoutNext, TextView tvCount, TextView tvDesc) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.edtContent = edtContent;
        this.layoutNext = layoutNext;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBriefUpdateAdvantageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is still passed to the inflater when attachToParent is false, so the root gets
     * layout params that suit that container; the parent must be non-null whenever attachToParent
     * is true.
     */
    public static ActivityBriefUpdateAdvantageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brief_update_advantage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBriefUpdateAdvantageBinding bind(View rootView) {

        int id;
        // id is assigned before each search, so when the block is left early it holds exactly the
        // ID that failed.
        missingId:
        {
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edt_content;
            // The lookup is generic and the assignment carries the type check. A view with this ID
            // that is not an EditText causes a ClassCastException here, not the missing-ID error.
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.layout_next;
            LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
            if (layoutNext == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // This cast assumes the layout's root is a LinearLayout.
            return new ActivityBriefUpdateAdvantageBinding((LinearLayout) rootView, btnNext, btnSave, edtContent,
                    layoutNext, tvCount, tvDesc);
        }
        // Example: if every view up to tv_count is found but tv_desc is absent, id is R.id.tv_desc
        // and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
