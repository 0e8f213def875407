/*
 * Wraps a window with cancel, title and confirm texts, WheelViews for unit, start and end, and a
 * count container plus a count WheelView, under a LinearLayout root. inflate builds the views and
 * hands the root to bind, which also binds roots inflated elsewhere. bind resolves the eight ids
 * in field order and throws at the first missing one, naming its resource, so no field of a
 * returned binding is null.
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
 * Binding for window_salary_selector: the views of that layout that have an id.
 */
public final class WindowSalarySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView wheelViewUnit;

  @NonNull
  public final WheelView wheelViewStart;

  @NonNull
  public final WheelView wheelViewEnd;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final WheelView wheelViewCount;

  /**
   * Private, and bind is the only caller, passing the views in field order.
   */
  private WindowSalarySelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvTitle, @NonNull TextView btnConfirm, @NonNull WheelView wheelViewUnit, @NonNull WheelView wheelViewStart, @NonNull WheelView wheelViewEnd, @NonNull LinearLayout layoutCount, @NonNull WheelView wheelViewCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.wheelViewUnit = wheelViewUnit;
    this.wheelViewStart = wheelViewStart;
    this.wheelViewEnd = wheelViewEnd;
    this.layoutCount = layoutCount;
    this.wheelViewCount = wheelViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSalarySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, with the parent supplying layout params.
   * attachToParent true then adds it via addView, which requires a non-null parent.
   */
  @NonNull
  public static WindowSalarySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_salary_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSalarySelectorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message names the first missing view. For
    // example, without wheelView_end the unit and start wheels are found and the message names
    // wheelView_end.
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

      id = R.id.wheelView_unit;
      WheelView wheelViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewUnit == null) {
        break missingId;
      }

      id = R.id.wheelView_start;
      WheelView wheelViewStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewStart == null) {
        break missingId;
      }

      id = R.id.wheelView_end;
      WheelView wheelViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEnd == null) {
        break missingId;
      }

      // layout_count and wheelView_count are required like the rest, so a layout lacking either
      // makes bind throw even though the six views before them were found.
      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.wheelView_count;
      WheelView wheelViewCount = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root is not a LinearLayout.
      return new WindowSalarySelectorBinding((LinearLayout) rootView, btnCancel, tvTitle, btnConfirm, wheelViewUnit, wheelViewStart, wheelViewEnd, layoutCount, wheelViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
