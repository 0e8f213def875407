/*
 * Holds typed references to the views of the activity_update_password layout: a LinearLayout root
 * plus an ImageView, a TextView and an EditText found by id. Both inflate overloads end in bind,
 * which looks up each child once and returns a holder whose fields never change. A caller
 * therefore gets either every view or an exception naming the first absent id.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtPassword;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a successful
   * lookup.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnShowPassword, @NonNull TextView btnSubmit,
      @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.btnShowPassword = btnShowPassword;
    this.btnSubmit = btnSubmit;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout params from it
    // while returning the inflated view itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_show_password;
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of a missing-id error.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnShowPassword, btnSubmit,
          edtPassword);
    }
    // If only edt_password is absent, id still holds R.id.edt_password, and the message ends with
    // its resource name, id/edt_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
