/*
 * Binds the activity_update_address layout to an object holding its LinearLayout root, a btnSubmit
 * TextView, an edtAddress EditText and a tvProvince TextView. inflate builds the tree and
 * delegates to bind. bind looks each child up by id and constructs the instance only when all
 * three are present, so its public fields are never null.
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

public final class ActivityUpdateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final TextView tvProvince;

  private ActivityUpdateAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText edtAddress, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAddress = edtAddress;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is btn_submit, edt_address, tv_province. With btn_submit present and edt_address
    // missing, the break leaves id as edt_address and the message names it.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_address;
      // The result is cast to EditText, so a view of another class under edt_address throws
      // ClassCastException rather than the missing-view error.
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      return new ActivityUpdateAddressBinding((LinearLayout) rootView, btnSubmit, edtAddress,
          tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
