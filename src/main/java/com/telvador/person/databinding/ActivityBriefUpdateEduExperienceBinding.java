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

/**
 * Binds the views of R.layout.activity_brief_update_edu_experience, the résumé's education step.
 */
public final class ActivityBriefUpdateEduExperienceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnDelete;

    public final TextView btnNext;

    public final TextView btnSave;

    public final TextView btnSkip;

    public final EditText edtContent;

    public final EditText edtCustomMajor;

    public final EditText edtName;

    public final LinearLayout layoutNext;

    public final TextView tvDesc;

    public final TextView tvMajor;

    public final TextView tvMajor2;

    public final TextView tvTime;

    private ActivityBriefUpdateEduExperienceBinding(LinearLayout rootView, TextView btnDelete, TextView btnNext, TextView btnSave, TextView btnSkip, EditText edtContent, EditText edtCustomMajor, EditText edtName, LinearLayout layoutNext, TextView tvDesc, TextView tvMajor, TextView tvMajor2, TextView tvTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.btnSkip = btnSkip;
        this.edtContent = edtContent;
        this.edtCustomMajor = edtCustomMajor;
        this.edtName = edtName;
        this.layoutNext = layoutNext;
        this.tvDesc = tvDesc;
        this.tvMajor = tvMajor;
        this.tvMajor2 = tvMajor2;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBriefUpdateEduExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBriefUpdateEduExperienceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brief_update_edu_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBriefUpdateEduExperienceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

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

            id = R.id.btn_skip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.edt_custom_major;
            EditText edtCustomMajor = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomMajor == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.layout_next;
            LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
            if (layoutNext == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_major;
            TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
            if (tvMajor == null) {
                break missingId;
            }

            id = R.id.tv_major2;
            TextView tvMajor2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMajor2 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ActivityBriefUpdateEduExperienceBinding((LinearLayout) rootView, btnDelete, btnNext, btnSave, btnSkip, edtContent, edtCustomMajor, edtName, layoutNext, tvDesc, tvMajor, tvMajor2, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
