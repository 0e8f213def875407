/*
 * Wraps a date picker window: cancel and confirm texts, a title, and three WheelViews for year,
 * month and day, under a LinearLayout root. inflate creates the views and delegates to bind, which
 * callers may also use on a root inflated elsewhere. bind looks the ids up in field order and
 * stops at the first absent one, throwing a NullPointerException that carries its resource name,
 * so a returned binding has no null field.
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

/**
 * Binding for window_date_picker: the views of that layout that have an id.
 */
public final class WindowDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView wheelYear;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelDay;

  /**
   * Private, so only bind constructs it, after all six views have been found.
   */
  private WindowDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvTitle, @NonNull TextView btnConfirm, @NonNull WheelView wheelYear, @NonNull WheelView wheelMonth, @NonNull WheelView wheelDay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.wheelYear = wheelYear;
    this.wheelMonth = wheelMonth;
    this.wheelDay = wheelDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only supplies layout params. With true the root is added
   * by addView, so parent must not be null.
   */
  @NonNull
  public static WindowDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDatePickerBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so after a break id is the first missing one. For
    // example, if wheel_month is absent, the year wheel was already found and the message names
    // wheel_month.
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

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new WindowDatePickerBinding((LinearLayout) rootView, btnCancel, tvTitle, btnConfirm, wheelYear, wheelMonth, wheelDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
