/*
 * Binds the fourteen child views of R.layout.activity_login, covering account and password inputs,
 * two CheckBoxes, several TextView buttons and three ImageViews, to typed final fields. Instances
 * come only from bind: it is reached either through inflate, which first inflates the layout, or
 * directly with an existing root. Every field is verified non-null before construction, and
 * getRoot hands back the LinearLayout root.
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

public final class ActivityLoginBinding implements ViewBinding {
    public final TextView btnCodeOrRegister;
    public final TextView btnFindBack;
    public final TextView btnForgetPassword;
    public final TextView btnLogin;
    public final ImageView btnShowPassword;
    /**
     * Both CheckBoxes are required by bind, so a layout variant without the agreement or remember
     * box cannot be bound by this class.
     */
    public final CheckBox checkAgree;
    public final CheckBox checkRemember;
    public final EditText edtAccount;
    public final EditText edtPassword;
    public final ImageView imgTest;
    public final ImageView loginWechat;
    /**
     * Private so the root can only be read through getRoot, which keeps the LinearLayout type
     * visible to callers.
     */
    private final LinearLayout rootView;
    public final TextView tvAgree;
    public final TextView tvRemember;

    /**
     * Parameter order must match the argument order in bind. btnShowPassword, imgTest and
     * loginWechat are all ImageViews, and several TextViews and both EditTexts share types, so a
     * misordered call would compile silently.
     */
    private ActivityLoginBinding(LinearLayout rootView, TextView btnCodeOrRegister, TextView btnFindBack, TextView btnForgetPassword, TextView btnLogin, ImageView btnShowPassword, CheckBox checkAgree, CheckBox checkRemember, EditText edtAccount, EditText edtPassword, ImageView imgTest, ImageView loginWechat, TextView tvAgree, TextView tvRemember) {
        this.rootView = rootView;
        this.btnCodeOrRegister = btnCodeOrRegister;
        this.btnFindBack = btnFindBack;
        this.btnForgetPassword = btnForgetPassword;
        this.btnLogin = btnLogin;
        this.btnShowPassword = btnShowPassword;
        this.checkAgree = checkAgree;
        this.checkRemember = checkRemember;
        this.edtAccount = edtAccount;
        this.edtPassword = edtPassword;
        this.imgTest = imgTest;
        this.loginWechat = loginWechat;
        this.tvAgree = tvAgree;
        this.tvRemember = tvRemember;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root is inflated without
     * parent-derived layout params.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so the root's layout params can be built for it. The
     * returned view is the layout root because attachToRoot is false, and it is added by hand when
     * requested, which requires a non-null parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, and the nesting stops at the first null result.
     * For instance, if check_remember is missing, the five TextView and ImageView lookups and
     * check_agree succeed, id becomes R.id.check_remember, and the throw reports that name. A view
     * with the right id but a different class fails its cast instead.
     */
    public static ActivityLoginBinding bind(View rootView) {
        int id = R.id.btn_code_or_register;
        TextView btnCodeOrRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnCodeOrRegister != null) {
            id = R.id.btn_find_back;
            TextView btnFindBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnFindBack != null) {
                id = R.id.btn_forget_password;
                TextView btnForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnForgetPassword != null) {
                    id = R.id.btn_login;
                    TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnLogin != null) {
                        id = R.id.btn_show_password;
                        ImageView btnShowPassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (btnShowPassword != null) {
                            id = R.id.check_agree;
                            CheckBox checkAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (checkAgree != null) {
                                id = R.id.check_remember;
                                CheckBox checkRemember = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (checkRemember != null) {
                                    id = R.id.edt_account;
                                    EditText edtAccount = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (edtAccount != null) {
                                        id = R.id.edt_password;
                                        EditText edtPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (edtPassword != null) {
                                            id = R.id.img_test;
                                            ImageView imgTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imgTest != null) {
                                                id = R.id.login_wechat;
                                                ImageView loginWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (loginWechat != null) {
                                                    id = R.id.tv_agree;
                                                    TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAgree != null) {
                                                        id = R.id.tv_remember;
                                                        TextView tvRemember = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvRemember != null) {
                                                            // Only reached when all fourteen lookups succeeded.
                                                            // The cast additionally requires the root to be a
                                                            // LinearLayout.
                                                            return new ActivityLoginBinding((LinearLayout) rootView, btnCodeOrRegister, btnFindBack, btnForgetPassword, btnLogin, btnShowPassword, checkAgree, checkRemember, edtAccount, edtPassword, imgTest, loginWechat, tvAgree, tvRemember);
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
                }
            }
        }
        // Turns the failing id into its package:type/entry name, for example
        // com.galrobex.xgt_app_android:id/tv_remember, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the rule that a returned binding never has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
