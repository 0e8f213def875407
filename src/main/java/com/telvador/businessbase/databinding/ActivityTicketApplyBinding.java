/*
 * Binds the activity_ticket_apply layout. Its LinearLayout root holds a submit TextView, ten
 * EditText fields, a layoutType LinearLayout and two TextViews, tvProvince and tvTicketType.
 * inflate turns the layout resource into views and passes the root to bind, which looks up the
 * fourteen children by id in a fixed order. Only when all are present does the private constructor
 * store them, so every public field of an instance is non-null. The first absent id ends the
 * search with a NullPointerException naming it.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityTicketApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it receives to be a LinearLayout and casts it when
   * building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBank;

  @NonNull
  public final EditText edtBankAccount;

  @NonNull
  public final EditText edtHead;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final EditText edtMailPerson;

  @NonNull
  public final EditText edtMailPhone;

  @NonNull
  public final EditText edtRegisterAddress;

  @NonNull
  public final EditText edtRegisterPhone;

  @NonNull
  public final EditText edtTax;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Private and unchecked: bind is the only caller and passes the fourteen views it has already
   * found non-null, in field order.
   */
  private ActivityTicketApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edtAddress, @NonNull EditText edtBank, @NonNull EditText edtBankAccount,
      @NonNull EditText edtHead, @NonNull EditText edtMail, @NonNull EditText edtMailPerson,
      @NonNull EditText edtMailPhone, @NonNull EditText edtRegisterAddress,
      @NonNull EditText edtRegisterPhone, @NonNull EditText edtTax,
      @NonNull LinearLayout layoutType, @NonNull TextView tvProvince,
      @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAddress = edtAddress;
    this.edtBank = edtBank;
    this.edtBankAccount = edtBankAccount;
    this.edtHead = edtHead;
    this.edtMail = edtMail;
    this.edtMailPerson = edtMailPerson;
    this.edtMailPhone = edtMailPhone;
    this.edtRegisterAddress = edtRegisterAddress;
    this.edtRegisterPhone = edtRegisterPhone;
    this.edtTax = edtTax;
    this.layoutType = layoutType;
    this.tvProvince = tvProvince;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout params are not tailored to any container and the root stays
   * detached.
   */
  @NonNull
  public static ActivityTicketApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Attaching is left to the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, the throw from bind comes after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTicketApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break exits the block with the failing id in
    // hand. Example: with btn_submit and edt_address present but edt_bank absent, the third check
    // breaks and the message names edt_bank.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_address;
      // Lookups search below rootView. Each result is cast to the local's type, so a view under
      // the right id but of another class throws ClassCastException instead of breaking.
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_bank;
      EditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edt_bank_account;
      EditText edtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_head;
      EditText edtHead = ViewBindings.findChildViewById(rootView, id);
      if (edtHead == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_mail_person;
      EditText edtMailPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtMailPerson == null) {
        break missingId;
      }

      id = R.id.edt_mail_phone;
      EditText edtMailPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtMailPhone == null) {
        break missingId;
      }

      id = R.id.edt_register_address;
      EditText edtRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddress == null) {
        break missingId;
      }

      id = R.id.edt_register_phone;
      EditText edtRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterPhone == null) {
        break missingId;
      }

      id = R.id.edt_tax;
      EditText edtTax = ViewBindings.findChildViewById(rootView, id);
      if (edtTax == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // Reached only after every check passes. The arguments must follow the constructor's
      // parameter order; the ten EditTexts share one type, so swapping two of them would still
      // compile but bind the wrong fields.
      return new ActivityTicketApplyBinding((LinearLayout) rootView, btnSubmit, edtAddress, edtBank,
          edtBankAccount, edtHead, edtMail, edtMailPerson, edtMailPhone, edtRegisterAddress,
          edtRegisterPhone, edtTax, layoutType, tvProvince, tvTicketType);
    }
    // Resolved to a resource name only on failure, giving text like package:id/edt_bank rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
