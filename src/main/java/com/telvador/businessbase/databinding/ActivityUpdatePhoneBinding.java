/*
 * Binds the activity_update_phone layout: a LinearLayout root holding two TextViews and two
 * EditTexts, each reached through a final field. inflate creates the view tree and hands it to
 * bind. bind resolves the four ids in a fixed order and either builds the holder or throws for the
 * first id it cannot find.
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

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSmsCode;

  /**
   * All five references are fixed here and never reassigned, so one instance stays tied to the
   * single view tree it was bound from.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull TextView btnSubmit, @NonNull EditText edtPhone, @NonNull EditText edtSmsCode) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.edtPhone = edtPhone;
    this.edtSmsCode = edtSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the real parent keeps the parent's layout params, and
    // the call returns the new view, not the parent, so bind sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // The parent may be null only when this is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked as btn_send, btn_submit, edt_phone, edt_sms_code, so if edt_phone and
      // edt_sms_code are both missing, the error names edt_phone.
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_sms_code;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      // rootView is cast without a check, so the layout's top element has to be a LinearLayout for
      // binding to succeed.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, btnSend, btnSubmit, edtPhone,
          edtSmsCode);
    }
    // getResourceName gives the full resource name for id, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
