/*
 * Binds the ten child views of R.layout.activity_login_sms to typed fields under a LinearLayout
 * root. These include account and code inputs, a send button, a CheckBox, the layoutOther
 * container and an ImageView. inflate inflates the layout and passes the root to bind, and bind
 * returns a binding only when every view is present, so callers can use the fields without null
 * checks.
 */
package com.galrobex.xgt_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrobex.xgt_app_android.R;

public final class ActivityLoginSmsBinding implements ViewBinding {
    public final TextView btnFindBack;
    public final TextView btnLogin;
    public final TextView btnPassword;
    public final TextView btnSend;
    public final CheckBox checkAgree;
    public final EditText edtAccount;
    public final EditText edtCode;
    /**
     * Bound as a LinearLayout, so the view with id layout_other must be a LinearLayout or the cast
     * in bind fails.
     */
    public final LinearLayout layoutOther;
    public final ImageView loginWechat;
    private final LinearLayout rootView;
    public final TextView tvAgree;

    /**
     * The only constructor is private and receives views in the same order bind looks them up.
     * Many arguments share a type, such as the four TextView buttons, so the order matters.
     */
    private ActivityLoginSmsBinding(LinearLayout rootView, TextView btnFindBack, TextView btnLogin, TextView btnPassword, TextView btnSend, CheckBox checkAgree, EditText edtAccount, EditText edtCode, LinearLayout layoutOther, ImageView loginWechat, TextView tvAgree) {
        this.rootView = rootView;
        this.btnFindBack = btnFindBack;
        this.btnLogin = btnLogin;
        this.btnPassword = btnPassword;
        this.btnSend = btnSend;
        this.checkAgree = checkAgree;
        this.edtAccount = edtAccount;
        this.edtCode = edtCode;
        this.layoutOther = layoutOther;
        this.loginWechat = loginWechat;
        this.tvAgree = tvAgree;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent and no attachment.
     */
    public static ActivityLoginSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false for the inflater, so it returns the layout root. When
     * attachToParent is true, that root is then added to parent, which must be non-null.
     */
    public static ActivityLoginSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups run in a fixed order, each preceded by setting id. The first null result skips
     * the remaining checks and falls through to the throw below with id naming that view. For
     * example, if edt_code is missing, the lookups for btn_find_back through edt_account succeed
     * and R.id.edt_code is reported.
     */
    public static ActivityLoginSmsBinding bind(View rootView) {
        int id = R.id.btn_find_back;
        TextView btnFindBack = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnFindBack != null) {
            id = R.id.btn_login;
            TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin != null) {
                id = R.id.btn_password;
                TextView btnPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnPassword != null) {
                    id = R.id.btn_send;
                    TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnSend != null) {
                        id = R.id.check_agree;
                        CheckBox checkAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (checkAgree != null) {
                            id = R.id.edt_account;
                            EditText edtAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edtAccount != null) {
                                id = R.id.edt_code;
                                EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (edtCode != null) {
                                    id = R.id.layout_other;
                                    LinearLayout layoutOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutOther != null) {
                                        id = R.id.login_wechat;
                                        ImageView loginWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (loginWechat != null) {
                                            id = R.id.tv_agree;
                                            TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvAgree != null) {
                                                // The cast here requires the root itself to be a
                                                // LinearLayout as well.
                                                return new ActivityLoginSmsBinding((LinearLayout) rootView, btnFindBack, btnLogin, btnPassword, btnSend, checkAgree, edtAccount, edtCode, layoutOther, loginWechat, tvAgree);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a form such as com.galrobex.xgt_app_android:id/login_wechat, so
        // the message points at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the failure at bind time keeps every field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
