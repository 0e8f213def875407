/*
 * Binds the order-sign-wait layout: a LinearLayout root with two LinearLayout buttons, one for
 * offline and one for online signing, each with an ImageView icon. Inflate builds the tree and
 * calls bind, which resolves the four children in a fixed order and throws on the first one
 * absent, so a returned binding has no null fields. Callers reach the root through getRoot and the
 * buttons and icons through the public fields.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class LayoutOrderSignWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSignOffline;

  @NonNull
  public final LinearLayout btnSignOnline;

  @NonNull
  public final ImageView iconOffline;

  @NonNull
  public final ImageView iconOnline;

  private LayoutOrderSignWaitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSignOffline, @NonNull LinearLayout btnSignOnline,
      @NonNull ImageView iconOffline, @NonNull ImageView iconOnline) {
    this.rootView = rootView;
    this.btnSignOffline = btnSignOffline;
    this.btnSignOnline = btnSignOnline;
    this.iconOffline = iconOffline;
    this.iconOnline = iconOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSignWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSignWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the same call serves both values of
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_order_sign_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSignWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run offline button, online button, then both icons. If only icon_online is absent,
    // the first three succeed and the exception names icon_online.
    missingId: {
      id = R.id.btn_sign_offline;
      LinearLayout btnSignOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOffline == null) {
        break missingId;
      }

      id = R.id.btn_sign_online;
      LinearLayout btnSignOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOnline == null) {
        break missingId;
      }

      id = R.id.icon_offline;
      ImageView iconOffline = ViewBindings.findChildViewById(rootView, id);
      if (iconOffline == null) {
        break missingId;
      }

      id = R.id.icon_online;
      ImageView iconOnline = ViewBindings.findChildViewById(rootView, id);
      if (iconOnline == null) {
        break missingId;
      }

      return new LayoutOrderSignWaitBinding((LinearLayout) rootView, btnSignOffline, btnSignOnline,
          iconOffline, iconOnline);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
