/*
 * Binds the window_year_month_selector layout to final fields: cancel, confirm and title TextViews
 * plus two WheelViews, one for months and one for years. Each inflate overload inflates the layout
 * and passes its root to bind. bind checks the five ids in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent id, so a
 * half-filled binding never exists.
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

import com.common.commonlib.pickerview.view.WheelView;
import com.telvador.businessbase.R;

public final class WindowYearMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both wheel fields have the same type, so only the resource id used in bind tells the month
   * wheel from the year wheel.
   */
  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * The month wheel comes before the year wheel. Since both are WheelView, swapping the two
   * arguments would still compile, so the order must match the call in bind.
   */
  private WindowYearMonthSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvTitle,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.window_year_month_selector, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowYearMonthSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The month id is checked before the year id. If both are missing, wheelView_month is the
      // one named in the exception.
      id = R.id.wheelView_month;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelView_year;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: month wheel, then year wheel.
      return new WindowYearMonthSelectorBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTitle, wheelViewMonth, wheelViewYear);
    }
    // id still holds the last id that was assigned, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
