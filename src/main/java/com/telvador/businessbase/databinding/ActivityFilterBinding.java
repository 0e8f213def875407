/*
 * Binds the activity_filter layout: a RelativeLayout root with a back ImageView, clear and confirm
 * TextViews, a LinearLayout, a plain View, a RelativeLayout toolbar, a RecyclerView and a title
 * TextView beneath it. Each inflate overload hands its root to bind, which checks the eight IDs in
 * alphabetical order and builds the binding only if all resolve. On the first absent ID it throws
 * with that ID's resource name, and later IDs are not checked.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and so is layoutToolbar; they are distinct views, with
   * layoutToolbar found by its own ID beneath the root.
   */
  private final RelativeLayout rootView;

  public final ImageView btnBack;

  public final TextView btnClear;

  public final TextView btnConfirm;

  public final LinearLayout layoutOperate;

  /**
   * Typed as plain View, so callers can use only View methods on it without casting.
   */
  public final View layoutShadow;

  public final RelativeLayout layoutToolbar;

  public final RecyclerView rv;

  public final TextView tvTitle;

  private ActivityFilterBinding(RelativeLayout rootView, ImageView btnBack, TextView btnClear,
      TextView btnConfirm, LinearLayout layoutOperate, View layoutShadow,
      RelativeLayout layoutToolbar, RecyclerView rv, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.layoutOperate = layoutOperate;
    this.layoutShadow = layoutShadow;
    this.layoutToolbar = layoutToolbar;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attaching happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFilterBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_operate;
      LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.layout_shadow;
      // Because the target type is View, any view class with this ID passes; only its presence is
      // checked.
      View layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // btnClear, btnConfirm and tvTitle share the TextView type, so their positions must match
      // the constructor or they would bind to the wrong views without any error.
      return new ActivityFilterBinding((RelativeLayout) rootView, btnBack, btnClear, btnConfirm,
          layoutOperate, layoutShadow, layoutToolbar, rv, tvTitle);
    }
    // Example: if btn_back and btn_clear resolve but btn_confirm does not, the message names
    // btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
