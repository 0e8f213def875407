/*
 * Gives typed access to the views of the activity_register2 layout: a confirm text view, four edit
 * fields and the layoutStep1 container, all under a LinearLayout root. Both inflate methods end in
 * bind, and bind can also be called on a tree that is already inflated. bind finds every view
 * before it builds the object, so an instance exists only with all six fields filled.
 */
package com.galrobex.xgt_app_android.databinding;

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

import com.galrobex.xgt_app_android.R;

public final class ActivityRegister2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final LinearLayout layoutStep1;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityRegister2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText edtIdCard, @NonNull EditText edtInviteCode, @NonNull EditText edtPassword,
      @NonNull EditText edtRealName, @NonNull LinearLayout layoutStep1) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtIdCard = edtIdCard;
    this.edtInviteCode = edtInviteCode;
    this.edtPassword = edtPassword;
    this.edtRealName = edtRealName;
    this.layoutStep1 = layoutStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout parameters from it; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_register2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first view not
    // found and skips the rest; e.g. with both edt_invite_code and edt_password absent, only
    // edt_invite_code is reported.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_real_name;
      EditText edtRealName = ViewBindings.findChildViewById(rootView, id);
      if (edtRealName == null) {
        break missingId;
      }

      id = R.id.layout_step_1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityRegister2Binding((LinearLayout) rootView, btnConfirm, edtIdCard,
          edtInviteCode, edtPassword, edtRealName, layoutStep1);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
