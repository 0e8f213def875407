/*
 * Gives typed access to the activity_reset_password_password layout: a btnNext text view, a
 * btnShowPassword image view and an edtPassword field under a LinearLayout root. Both inflate
 * methods funnel into bind, which finds all three views in a fixed order and throws on the first
 * one missing. Fields are final and set once in the private constructor, so a binding never points
 * at a different view later.
 */
package com.galrobex.xgt_app_android.databinding;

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

import com.galrobex.xgt_app_android.R;

public final class ActivityResetPasswordPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnShowPassword;

  @NonNull
  public final EditText edtPassword;

  private ActivityResetPasswordPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull ImageView btnShowPassword,
      @NonNull EditText edtPassword) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnShowPassword = btnShowPassword;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout's root while
    // still using the parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_reset_password_password, parent, false);
    // A null parent is only allowed when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so breaking out leaves it on the view that was not found;
    // e.g. if btn_show_password and edt_password are both missing, the error names
    // btn_show_password.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      // Assigning the result casts it to ImageView; a view of another type under this id throws
      // ClassCastException here.
      ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // Reached only after all three views were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityResetPasswordPasswordBinding((LinearLayout) rootView, btnNext,
          btnShowPassword, edtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
