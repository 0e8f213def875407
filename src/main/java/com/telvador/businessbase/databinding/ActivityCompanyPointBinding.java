/*
 * Binds the activity_company_point layout: a LinearLayout root plus a back ImageView, a
 * RecyclerView, a RelativeLayout toolbar, a TopMenuLayout and two TextViews found beneath it.
 * Either inflate overload passes the new root to bind, which looks up all six IDs in turn and
 * returns a binding only when each is present. A single absent ID makes bind throw with that ID's
 * resource name.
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

import com.common.commonlib.view.widget.TopMenuLayout;
import com.telvador.businessbase.R;

public final class ActivityCompanyPointBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnBack;

  /**
   * bind only finds this RecyclerView; it sets no adapter on it.
   */
  public final RecyclerView rv;

  public final RelativeLayout toolbar;

  /**
   * TopMenuLayout comes from the com.common.commonlib library; bind checks only that a view of
   * that class carries this ID and does no setup on it.
   */
  public final TopMenuLayout topMenu;

  public final TextView tvCurrent;

  public final TextView tvTitle;

  /**
   * rv, toolbar and topMenu each have a distinct type, but tvCurrent and tvTitle share TextView,
   * so their order must match what bind passes.
   */
  private ActivityCompanyPointBinding(LinearLayout rootView, ImageView btnBack, RecyclerView rv,
      RelativeLayout toolbar, TopMenuLayout topMenu, TextView tvCurrent, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rv = rv;
    this.toolbar = toolbar;
    this.topMenu = topMenu;
    this.tvCurrent = tvCurrent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCompanyPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompanyPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompanyPointBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ID names, so when several views are absent
      // the error names the one that sorts first.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_menu;
      TopMenuLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCompanyPointBinding((LinearLayout) rootView, btnBack, rv, toolbar, topMenu,
          tvCurrent, tvTitle);
    }
    // id holds whichever lookup broke out of the block, for example R.id.top_menu when the first
    // three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
