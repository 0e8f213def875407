/*
 * Gives typed access to the activity_reset_password_phone layout: a btnNext text view and an
 * edtAccount field under a LinearLayout root. Both inflate methods end in bind, which finds the
 * two views in turn and either returns a full binding or throws naming the first view it could not
 * find.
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

public final class ActivityResetPasswordPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtAccount;

  private ActivityResetPasswordPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText edtAccount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtAccount = edtAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the returned view is always
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_reset_password_phone, parent, false);
    // Calling with attachToParent true but no parent fails with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is exited by break on the first failed lookup, leaving id on that view; with
    // btn_next missing, edt_account is never searched for.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      // Built only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityResetPasswordPhoneBinding((LinearLayout) rootView, btnNext, edtAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
