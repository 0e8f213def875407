/*
 * Binds the four views of R.layout.activity_bind_phone, two EditTexts and two TextViews, to typed
 * fields under a LinearLayout root. inflate creates the layout and passes its root to bind, which
 * builds the object only if all four views are found.
 */
package com.galrobex.xgt_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrobex.xgt_app_android.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    public final TextView btnLogin;
    public final TextView btnSend;
    public final EditText edtAccount;
    public final EditText edtCode;
    private final LinearLayout rootView;

    private ActivityBindPhoneBinding(LinearLayout rootView, TextView btnLogin, TextView btnSend, EditText edtAccount, EditText edtCode) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSend = btnSend;
        this.edtAccount = edtAccount;
        this.edtCode = edtCode;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. When attachToParent is true this method adds
     * the root to parent, which must then be non-null.
     */
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_login, btn_send, edt_account and edt_code in that order, updating id before
     * each lookup. The first miss skips the rest and reaches the throw with id still naming it.
     */
    public static ActivityBindPhoneBinding bind(View rootView) {
        int id = R.id.btn_login;
        TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.btn_send;
            TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSend != null) {
                id = R.id.edt_account;
                EditText edtAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (edtAccount != null) {
                    id = R.id.edt_code;
                    EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtCode != null) {
                        // Also casts the root, so a non-LinearLayout root fails here.
                        return new ActivityBindPhoneBinding((LinearLayout) rootView, btnLogin, btnSend, edtAccount, edtCode);
                    }
                }
            }
        }
        // The resource name, such as com.galrobex.xgt_app_android:id/edt_code, identifies which
        // required view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
