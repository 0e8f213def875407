/*
 * Wraps a LinearLayout-rooted window with an operate container, cancel and confirm texts, and two
 * RecyclerViews, rv_type and rv_data. inflate builds the view tree and hands it to bind, which
 * also serves roots inflated elsewhere. bind resolves the five ids in order and throws at the
 * first one missing, naming its resource, so no binding is returned with a null field.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for window_industry: the views of that layout that have an id.
 */
public final class WindowIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Private constructor, and bind is its only caller.
   */
  private WindowIndustryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOperate, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull RecyclerView rvType, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.layoutOperate = layoutOperate;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvType = rvType;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, with parent used only for layout params. It is then added by
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static WindowIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowIndustryBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the message after the block names the first
    // missing view. For example, it names rv_type when the three views before it exist.
    int id;
    missingId: {
      id = R.id.layout_operate;
      LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new WindowIndustryBinding((LinearLayout) rootView, layoutOperate, btnCancel, btnConfirm, rvType, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
