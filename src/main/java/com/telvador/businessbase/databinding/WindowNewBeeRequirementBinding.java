/*
 * Wraps a window with cancel, title and confirm texts and two rows of minus, value and plus texts,
 * one row for month and one for day, under a LinearLayout root. inflate creates the views and
 * hands the root to bind, which can also be called on a root inflated elsewhere. bind resolves all
 * nine ids in field order and throws on the first one missing, naming it, so every field of a
 * returned binding is non-null.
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
 * Binding for window_new_bee_requirement: the views of that layout that have an id.
 */
public final class WindowNewBeeRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView monthMinus;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView monthPlus;

  @NonNull
  public final TextView dayMinus;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView dayPlus;

  /**
   * Private, and bind passes the nine views in the same order it found them.
   */
  private WindowNewBeeRequirementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvTitle, @NonNull TextView btnConfirm, @NonNull TextView monthMinus, @NonNull TextView tvMonth, @NonNull TextView monthPlus, @NonNull TextView dayMinus, @NonNull TextView tvDay, @NonNull TextView dayPlus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.monthMinus = monthMinus;
    this.tvMonth = tvMonth;
    this.monthPlus = monthPlus;
    this.dayMinus = dayMinus;
    this.tvDay = tvDay;
    this.dayPlus = dayPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowNewBeeRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and the parent only provides layout params. When attachToParent is
   * true the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static WindowNewBeeRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_new_bee_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowNewBeeRequirementBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the missing view. For example, a
    // missing tv_month is reported as tv_month even though month_minus was found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All six row views are required, so missing any one of them makes the whole bind fail.
      id = R.id.month_minus;
      TextView monthMinus = ViewBindings.findChildViewById(rootView, id);
      if (monthMinus == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.month_plus;
      TextView monthPlus = ViewBindings.findChildViewById(rootView, id);
      if (monthPlus == null) {
        break missingId;
      }

      id = R.id.day_minus;
      TextView dayMinus = ViewBindings.findChildViewById(rootView, id);
      if (dayMinus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.day_plus;
      TextView dayPlus = ViewBindings.findChildViewById(rootView, id);
      if (dayPlus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new WindowNewBeeRequirementBinding((LinearLayout) rootView, btnCancel, tvTitle, btnConfirm, monthMinus, tvMonth, monthPlus, dayMinus, tvDay, dayPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
