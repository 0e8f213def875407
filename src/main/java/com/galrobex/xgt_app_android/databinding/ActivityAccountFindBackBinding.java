/*
 * Gives typed access to the views of R.layout.activity_account_find_back so callers skip repeated
 * id lookups. Either inflate creates the layout and passes its root to bind, or bind is called on
 * a root inflated elsewhere. bind looks up sixteen child views by id in a fixed order and
 * constructs the object only when every one is found, so each public field is non-null for the
 * binding's lifetime. getRoot returns the LinearLayout that contains them all.
 */
package com.galrobex.xgt_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrobex.xgt_app_android.R;

public final class ActivityAccountFindBackBinding implements ViewBinding {
    public final LinearLayout btnAddBusinessImg;
    public final ImageView btnAddPermissionBook;
    public final TextView btnConfirm;
    public final TextView btnSend;
    public final TextView downloadTemplate;
    public final EditText edtAccountNew;
    public final EditText edtAccountOld;
    public final EditText edtCode;
    public final ImageView imgBusiness;
    public final LinearLayout layoutBusiness;
    public final LinearLayout layoutPermissionBook;
    public final ProgressBar loadingBar;
    public final ProgressBar loadingBar2;
    /**
     * Kept private and exposed only through getRoot; it must be a LinearLayout because bind casts
     * the root to that type.
     */
    private final LinearLayout rootView;
    public final TextView tvFileName;
    public final TextView tvFileSize;
    public final TextView tvFileType;

    /**
     * Private, so bind is the only way to get an instance. Arguments are positional and several
     * share a type (btnConfirm, btnSend, downloadTemplate and the three file TextViews), so
     * swapping two in the call from bind would still compile but wire fields to the wrong views.
     */
    private ActivityAccountFindBackBinding(LinearLayout rootView, LinearLayout btnAddBusinessImg, ImageView btnAddPermissionBook, TextView btnConfirm, TextView btnSend, TextView downloadTemplate, EditText edtAccountNew, EditText edtAccountOld, EditText edtCode, ImageView imgBusiness, LinearLayout layoutBusiness, LinearLayout layoutPermissionBook, ProgressBar loadingBar, ProgressBar loadingBar2, TextView tvFileName, TextView tvFileSize, TextView tvFileType) {
        this.rootView = rootView;
        this.btnAddBusinessImg = btnAddBusinessImg;
        this.btnAddPermissionBook = btnAddPermissionBook;
        this.btnConfirm = btnConfirm;
        this.btnSend = btnSend;
        this.downloadTemplate = downloadTemplate;
        this.edtAccountNew = edtAccountNew;
        this.edtAccountOld = edtAccountOld;
        this.edtCode = edtCode;
        this.imgBusiness = imgBusiness;
        this.layoutBusiness = layoutBusiness;
        this.layoutPermissionBook = layoutPermissionBook;
        this.loadingBar = loadingBar;
        this.loadingBar2 = loadingBar2;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvFileType = tvFileType;
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers can use layout methods
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no container to
     * build the root's layout params from, and nothing is attached.
     */
    public static ActivityAccountFindBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater, so parent only supplies layout params and the returned
     * view is the layout root, not parent. Attaching is done by hand below. If attachToParent is
     * true, parent must be non-null or addView throws.
     */
    public static ActivityAccountFindBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_find_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks stop at the first lookup that returns null and fall through to the throw
     * at the end. id still holds that lookup's id, so the error names exactly the missing view.
     * For example, if btn_send is absent, the first three lookups succeed, id is left as
     * R.id.btn_send, and only that view is reported. A view found under an expected id but of
     * another class fails its cast with ClassCastException instead.
     */
    public static ActivityAccountFindBackBinding bind(View rootView) {
        int id = R.id.btn_add_business_img;
        LinearLayout btnAddBusinessImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnAddBusinessImg != null) {
            id = R.id.btn_add_permission_book;
            ImageView btnAddPermissionBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddPermissionBook != null) {
                id = R.id.btn_confirm;
                TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnConfirm != null) {
                    id = R.id.btn_send;
                    TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnSend != null) {
                        id = R.id.download_template;
                        TextView downloadTemplate = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (downloadTemplate != null) {
                            id = R.id.edt_account_new;
                            EditText edtAccountNew = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edtAccountNew != null) {
                                id = R.id.edt_account_old;
                                EditText edtAccountOld = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (edtAccountOld != null) {
                                    id = R.id.edt_code;
                                    EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (edtCode != null) {
                                        id = R.id.img_business;
                                        ImageView imgBusiness = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgBusiness != null) {
                                            id = R.id.layout_business;
                                            LinearLayout layoutBusiness = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutBusiness != null) {
                                                id = R.id.layout_permission_book;
                                                LinearLayout layoutPermissionBook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutPermissionBook != null) {
                                                    id = R.id.loading_bar;
                                                    ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (loadingBar != null) {
                                                        id = R.id.loading_bar2;
                                                        ProgressBar loadingBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingBar2 != null) {
                                                            id = R.id.tv_file_name;
                                                            TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFileName != null) {
                                                                id = R.id.tv_file_size;
                                                                TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvFileSize != null) {
                                                                    id = R.id.tv_file_type;
                                                                    TextView tvFileType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFileType != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The cast also requires the root itself to be a
                                                                        // LinearLayout.
                                                                        return new ActivityAccountFindBackBinding((LinearLayout) rootView, btnAddBusinessImg, btnAddPermissionBook, btnConfirm, btnSend, downloadTemplate, edtAccountNew, edtAccountOld, edtCode, imgBusiness, layoutBusiness, layoutPermissionBook, loadingBar, loadingBar2, tvFileName, tvFileSize, tvFileType);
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
                }
            }
        }
        // getResourceName yields the package:type/entry form, for example
        // com.galrobex.xgt_app_android:id/tv_file_type, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than returning a binding with null fields, surfaces a layout and
        // binding mismatch at bind time instead of at the first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
