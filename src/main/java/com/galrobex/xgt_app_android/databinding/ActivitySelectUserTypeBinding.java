/*
 * Gives typed access to the activity_select_user_type layout: two LinearLayouts, layoutCompany and
 * layoutPerson, under a LinearLayout root. Both inflate methods end in bind, which finds both
 * views in order and either returns a full binding or throws naming the first one missing. Fields
 * are final and public, set once through the private constructor.
 */
package com.galrobex.xgt_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrobex.xgt_app_android.R;

public final class ActivitySelectUserTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutPerson;

  private ActivitySelectUserTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCompany, @NonNull LinearLayout layoutPerson) {
    this.rootView = rootView;
    this.layoutCompany = layoutCompany;
    this.layoutPerson = layoutPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the returned view; the parent,
    // if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_select_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it on the first missing view; if both
    // are absent, only layout_company is named.
    missingId: {
      id = R.id.layout_company;
      // The result is cast to LinearLayout on assignment; a view of another type under this id
      // throws ClassCastException here.
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_person;
      LinearLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerson == null) {
        break missingId;
      }

      // The two arguments share a type, so swapping them would compile yet bind each field to the
      // other view.
      return new ActivitySelectUserTypeBinding((LinearLayout) rootView, layoutCompany,
          layoutPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
