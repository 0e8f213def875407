/*
 * Inflates or binds the activity_company_identify layout and keeps direct references to its root
 * LinearLayout and twenty-two views found beneath it, so callers never look them up again. Both
 * inflate overloads end in bind, which resolves every ID in a fixed order and builds the object
 * only when all are found. If one is absent, bind throws and names that ID. The constructor is
 * private, so instances come only from bind, and every field is final.
 */
package com.telvador.businessbase.databinding;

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

import com.telvador.businessbase.R;

/**
 * The view fields are public and final so callers read them directly, while the root stays private
 * and is reached through getRoot, as ViewBinding requires.
 */
public final class ActivityCompanyIdentifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each public field mirrors one view ID in camel case (btn_add_book_img becomes btnAddBookImg),
   * and none is null once bind returns.
   */
  public final LinearLayout btnAddBookImg;

  public final LinearLayout btnAddBusinessImg;

  public final TextView btnConfirm;

  public final LinearLayout btnIndustry;

  public final LinearLayout btnPersons;

  public final LinearLayout btnProvince;

  public final TextView downloadTemplate;

  public final EditText edtAccountJob;

  public final EditText edtAddress;

  public final EditText edtCompanyName;

  public final EditText edtContactPerson;

  public final EditText edtContactPhone;

  public final EditText edtIntroduction;

  public final ImageView imgBook;

  public final ImageView imgBusiness;

  public final LinearLayout layoutBusiness;

  public final LinearLayout layoutPermissionBook;

  public final ProgressBar loadingBar;

  public final ProgressBar loadingBarBook;

  public final TextView tvBelong;

  public final TextView tvPersons;

  public final TextView tvProvince;

  /**
   * Stores the arguments with no checks; bind is the only caller and has already rejected every
   * null.
   */
  private ActivityCompanyIdentifyBinding(LinearLayout rootView,
      LinearLayout btnAddBookImg,
      LinearLayout btnAddBusinessImg,
      TextView btnConfirm,
      LinearLayout btnIndustry,
      LinearLayout btnPersons,
      LinearLayout btnProvince,
      TextView downloadTemplate,
      EditText edtAccountJob,
      EditText edtAddress,
      EditText edtCompanyName,
      EditText edtContactPerson,
      EditText edtContactPhone,
      EditText edtIntroduction,
      ImageView imgBook,
      ImageView imgBusiness,
      LinearLayout layoutBusiness,
      LinearLayout layoutPermissionBook,
      ProgressBar loadingBar,
      ProgressBar loadingBarBook,
      TextView tvBelong,
      TextView tvPersons,
      TextView tvProvince) {
    this.rootView = rootView;
    this.btnAddBookImg = btnAddBookImg;
    this.btnAddBusinessImg = btnAddBusinessImg;
    this.btnConfirm = btnConfirm;
    this.btnIndustry = btnIndustry;
    this.btnPersons = btnPersons;
    this.btnProvince = btnProvince;
    this.downloadTemplate = downloadTemplate;
    this.edtAccountJob = edtAccountJob;
    this.edtAddress = edtAddress;
    this.edtCompanyName = edtCompanyName;
    this.edtContactPerson = edtContactPerson;
    this.edtContactPhone = edtContactPhone;
    this.edtIntroduction = edtIntroduction;
    this.imgBook = imgBook;
    this.imgBusiness = imgBusiness;
    this.layoutBusiness = layoutBusiness;
    this.layoutPermissionBook = layoutPermissionBook;
    this.loadingBar = loadingBar;
    this.loadingBarBook = loadingBarBook;
    this.tvBelong = tvBelong;
    this.tvPersons = tvPersons;
    this.tvProvince = tvProvince;
  }

  /**
   * Returns the same root on every call; nothing is inflated again.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  public static ActivityCompanyIdentifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  public static ActivityCompanyIdentifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that addView below does the attaching, but a non-null parent
    // still lets the inflater build layout parameters of the parent's type from the root's
    // attributes.
    View root = inflater.inflate(R.layout.activity_company_identify, parent, false);
    // The root is attached before bind runs, so a missing view throws after the root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompanyIdentifyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up and breaks out if it is absent; the return inside is
    // reached only when all twenty-two lookups succeed.
    missingId: {
      id = R.id.btn_add_book_img;
      // The result is cast to the variable's type, so a view that has this ID but a different
      // class throws ClassCastException instead of the missing-view error.
      LinearLayout btnAddBookImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookImg == null) {
        break missingId;
      }

      id = R.id.btn_add_business_img;
      LinearLayout btnAddBusinessImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBusinessImg == null) {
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

      id = R.id.btn_persons;
      LinearLayout btnPersons = ViewBindings.findChildViewById(rootView, id);
      if (btnPersons == null) {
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

      id = R.id.edt_account_job;
      EditText edtAccountJob = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountJob == null) {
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

      id = R.id.edt_introduction;
      EditText edtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduction == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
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

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_bar_book;
      ProgressBar loadingBarBook = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarBook == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_persons;
      TextView tvPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvPersons == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two of one type, such as edtAddress and
      // edtCompanyName, would compile but bind the wrong views.
      return new ActivityCompanyIdentifyBinding((LinearLayout) rootView, btnAddBookImg,
          btnAddBusinessImg, btnConfirm, btnIndustry, btnPersons, btnProvince, downloadTemplate,
          edtAccountJob, edtAddress, edtCompanyName, edtContactPerson, edtContactPhone,
          edtIntroduction, imgBook, imgBusiness, layoutBusiness, layoutPermissionBook, loadingBar,
          loadingBarBook, tvBelong, tvPersons, tvProvince);
    }
    // Example: if btn_add_book_img and btn_add_business_img are found but btn_confirm is not, id
    // still equals R.id.btn_confirm here, and getResourceName gives a name of the form
    // package:id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later IDs are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
