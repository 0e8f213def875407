/*
 * Binds the brief-update-contact layout's seven required children to public final fields: three
 * EditTexts, three TextViews and one LinearLayout. The inflate overloads build the view tree and
 * pass it to bind. bind finds each child in the order the fields are declared and calls the
 * private constructor only when none is null. The first child that cannot be found stops bind with
 * an exception naming its ID, so callers never receive a binding with null fields.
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

public final class ActivityBriefUpdateContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnNext;

    public final TextView btnSave;

    public final EditText edtMail;

    public final EditText edtPhone;

    public final EditText edtWechat;

    public final LinearLayout layoutNext;

    public final TextView tvDesc;

    private ActivityBriefUpdateContactBinding(LinearLayout rootView, TextView btnNext, TextView btnSave,
            EditText edtMail, EditText edtPhone, EditText edtWechat, LinearLayout layoutNext, TextView tvDesc) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.edtMail = edtMail;
        this.edtPhone = edtPhone;
        this.edtWechat = edtWechat;
        this.layoutNext = layoutNext;
        this.tvDesc = tvDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the caller receives a detached root and
     * must add it to a window or container itself.
     */
    public static ActivityBriefUpdateContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching uses addView after inflation instead of letting the inflater attach, so the root
     * returned to bind is the inflated layout root in both cases; a null parent is allowed only
     * when attachToParent is false.
     */
    public static ActivityBriefUpdateContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brief_update_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBriefUpdateContactBinding bind(View rootView) {

        int id;
        // Any null lookup breaks out to the code after the block with id still set to the failed
        // ID.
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

            id = R.id.edt_mail;
            // Each field type must match the view declared under this ID; an EditText lookup that
            // finds another view class throws ClassCastException on assignment.
            EditText edtMail = ViewBindings.findChildViewById(rootView, id);
            if (edtMail == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_wechat;
            EditText edtWechat = ViewBindings.findChildViewById(rootView, id);
            if (edtWechat == null) {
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

            // The root is cast to LinearLayout, so a layout whose root is some other type fails
            // here even when every child was found.
            return new ActivityBriefUpdateContactBinding((LinearLayout) rootView, btnNext, btnSave, edtMail, edtPhone,
                    edtWechat, layoutNext, tvDesc);
        }
        // Example: if edt_mail and edt_phone are found but edt_wechat is not, id is
        // R.id.edt_wechat, layout_next and tv_desc are never searched, and the message ends with
        // id/edt_wechat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
