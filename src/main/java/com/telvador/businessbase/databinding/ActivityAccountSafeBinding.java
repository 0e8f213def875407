/*
 * Binds the activity_account_safe layout: inflate builds the view tree, and bind looks up six
 * views by id below its root and exposes them as public fields. The first absent id stops the
 * lookup and causes a NullPointerException that names that id's resource. Removing or renaming any
 * of these ids in the layout therefore fails when the binding is created.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for activity_account_safe: the views of that layout that have an id.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutAccount;

  /**
   * Typed as a plain View, so any view class under divider_account satisfies the lookup.
   */
  @NonNull
  public final View dividerAccount;

  @NonNull
  public final TextView btnUnbind;

  @NonNull
  public final TextView btnUnregister;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutPassword, @NonNull LinearLayout layoutAccount, @NonNull View dividerAccount, @NonNull TextView btnUnbind, @NonNull TextView btnUnregister) {
    this.rootView = rootView;
    this.layoutPhone = layoutPhone;
    this.layoutPassword = layoutPassword;
    this.layoutAccount = layoutAccount;
    this.dividerAccount = dividerAccount;
    this.btnUnbind = btnUnbind;
    this.btnUnregister = btnUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each search, so breaking out leaves id set to the first view that
    // was missing, in the order of the steps below.
    missingId: {
      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.divider_account;
      View dividerAccount = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccount == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      TextView btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.btn_unregister;
      TextView btnUnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregister == null) {
        break missingId;
      }

      return new ActivityAccountSafeBinding((LinearLayout) rootView, layoutPhone, layoutPassword, layoutAccount, dividerAccount, btnUnbind, btnUnregister);
    }
    // Example: if btn_unbind is absent, the four lookups before it pass, id holds R.id.btn_unbind,
    // and the message names its full package:id/btn_unbind resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
