/*
 * Gives typed access to 25 views of the activity_register layout under a LinearLayout root: seven
 * LinearLayouts besides the root, two ImageViews, seven TextViews, seven EditTexts and two
 * ProgressBars. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches, and hands the tree to bind. bind looks up each id in turn and builds the
 * object only when all 25 are found; otherwise it throws and no instance is made. The fields are
 * final and public, so callers read the views directly and never re-bind an existing instance.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrobex.xgt_app_android.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a view found somewhere
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddBusinessImg;

  @NonNull
  public final ImageView btnAddPermissionBook;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout btnIndustry;

  @NonNull
  public final LinearLayout btnProvince;

  @NonNull
  public final TextView downloadTemplate;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtContactPerson;

  @NonNull
  public final EditText edtContactPhone;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final LinearLayout layoutBusiness;

  @NonNull
  public final LinearLayout layoutPermissionBook;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar loadingBar2;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvProvince;

  /**
   * Takes the root plus 25 views in the same order as the fields. Several parameters share a type
   * (seven EditText, seven TextView, seven LinearLayout), so swapping two arguments of the same
   * type still compiles but binds the wrong view to a field.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddBusinessImg, @NonNull ImageView btnAddPermissionBook,
      @NonNull TextView btnConfirm, @NonNull LinearLayout btnIndustry,
      @NonNull LinearLayout btnProvince, @NonNull TextView downloadTemplate,
      @NonNull EditText edtAddress, @NonNull EditText edtCompanyName,
      @NonNull EditText edtContactPerson, @NonNull EditText edtContactPhone,
      @NonNull EditText edtIdCard, @NonNull EditText edtInviteCode, @NonNull EditText edtRealName,
      @NonNull ImageView imgBusiness, @NonNull LinearLayout layoutBusiness,
      @NonNull LinearLayout layoutPermissionBook, @NonNull LinearLayout layoutStep1,
      @NonNull LinearLayout layoutStep2, @NonNull ProgressBar loadingBar,
      @NonNull ProgressBar loadingBar2, @NonNull TextView tvBelong, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileType, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnAddBusinessImg = btnAddBusinessImg;
    this.btnAddPermissionBook = btnAddPermissionBook;
    this.btnConfirm = btnConfirm;
    this.btnIndustry = btnIndustry;
    this.btnProvince = btnProvince;
    this.downloadTemplate = downloadTemplate;
    this.edtAddress = edtAddress;
    this.edtCompanyName = edtCompanyName;
    this.edtContactPerson = edtContactPerson;
    this.edtContactPhone = edtContactPhone;
    this.edtIdCard = edtIdCard;
    this.edtInviteCode = edtInviteCode;
    this.edtRealName = edtRealName;
    this.imgBusiness = imgBusiness;
    this.layoutBusiness = layoutBusiness;
    this.layoutPermissionBook = layoutPermissionBook;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.loadingBar = loadingBar;
    this.loadingBar2 = loadingBar2;
    this.tvBelong = tvBelong;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's own layout parameters from
   * the layout are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left by break as soon as one view is missing, and id then still holds that
    // view's id. The lookups run in the order written, so when several are absent, e.g. tv_belong
    // and tv_province, only the earlier one, tv_belong, is named in the error.
    missingId: {
      id = R.id.btn_add_business_img;
      // The found view is cast to the declared type on assignment; if this id belongs to a view of
      // another type, a ClassCastException is thrown here instead of the missing-view error.
      LinearLayout btnAddBusinessImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBusinessImg == null) {
        break missingId;
      }

      id = R.id.btn_add_permission_book;
      ImageView btnAddPermissionBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPermissionBook == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_industry;
      LinearLayout btnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustry == null) {
        break missingId;
      }

      id = R.id.btn_province;
      LinearLayout btnProvince = ViewBindings.findChildViewById(rootView, id);
      if (btnProvince == null) {
        break missingId;
      }

      id = R.id.download_template;
      TextView downloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (downloadTemplate == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_contact_person;
      EditText edtContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtContactPerson == null) {
        break missingId;
      }

      id = R.id.edt_contact_phone;
      EditText edtContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtContactPhone == null) {
        break missingId;
      }

      // Resource ids share one namespace across layouts, so edt_id_card is the same number as in
      // other layouts; only the search under this root decides which view is bound.
      id = R.id.edt_id_card;
      EditText edtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.edt_real_name;
      EditText edtRealName = ViewBindings.findChildViewById(rootView, id);
      if (edtRealName == null) {
        break missingId;
      }

      id = R.id.img_business;
      ImageView imgBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgBusiness == null) {
        break missingId;
      }

      id = R.id.layout_business;
      LinearLayout layoutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusiness == null) {
        break missingId;
      }

      id = R.id.layout_permission_book;
      LinearLayout layoutPermissionBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionBook == null) {
        break missingId;
      }

      id = R.id.layout_step_1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      // Views are found whatever their visibility, so a container that starts out hidden must
      // still be present in the layout for binding to succeed.
      id = R.id.layout_step_2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_bar2;
      ProgressBar loadingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar2 == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnAddBusinessImg,
          btnAddPermissionBook, btnConfirm, btnIndustry, btnProvince, downloadTemplate, edtAddress,
          edtCompanyName, edtContactPerson, edtContactPhone, edtIdCard, edtInviteCode, edtRealName,
          imgBusiness, layoutBusiness, layoutPermissionBook, layoutStep1, layoutStep2, loadingBar,
          loadingBar2, tvBelong, tvFileName, tvFileSize, tvFileType, tvProvince);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
