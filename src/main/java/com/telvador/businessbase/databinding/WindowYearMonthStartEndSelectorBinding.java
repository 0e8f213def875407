/*
 * Binds the window_year_month_start_end_selector layout to final fields: cancel, confirm and title
 * TextViews plus four WheelViews covering start and end months and years. Both inflate overloads
 * end in bind, which looks up the seven children in a fixed order. bind builds the binding only if
 * every lookup succeeds. The first id that fails instead becomes the message of a
 * NullPointerException.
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

public final class WindowYearMonthStartEndSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four wheels share the WheelView type, so only the id each was found by keeps start apart
   * from end and month apart from year.
   */
  @NonNull
  public final WheelView wheelViewMonthEnd;

  @NonNull
  public final WheelView wheelViewMonthStart;

  @NonNull
  public final WheelView wheelViewYearEnd;

  @NonNull
  public final WheelView wheelViewYearStart;

  /**
   * The parameter order is month end, month start, year end, year start. All four are WheelView,
   * so passing them in a different order would compile and silently swap wheels. The call in bind
   * must keep this sequence.
   */
  private WindowYearMonthStartEndSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvTitle,
      @NonNull WheelView wheelViewMonthEnd, @NonNull WheelView wheelViewMonthStart,
      @NonNull WheelView wheelViewYearEnd, @NonNull WheelView wheelViewYearStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewMonthEnd = wheelViewMonthEnd;
    this.wheelViewMonthStart = wheelViewMonthStart;
    this.wheelViewYearEnd = wheelViewYearEnd;
    this.wheelViewYearStart = wheelViewYearStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowYearMonthStartEndSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowYearMonthStartEndSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so the returned
    // view stays the layout's root.
    View root = inflater.inflate(R.layout.window_year_month_start_end_selector, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowYearMonthStartEndSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // With several ids missing, the order of these lookups decides which one is reported. For
      // example, if both wheelView_year_start and btn_cancel are absent, btn_cancel is named
      // because it is checked first.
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

      id = R.id.wheelView_month_end;
      WheelView wheelViewMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonthEnd == null) {
        break missingId;
      }

      id = R.id.wheelView_month_start;
      WheelView wheelViewMonthStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonthStart == null) {
        break missingId;
      }

      id = R.id.wheelView_year_end;
      WheelView wheelViewYearEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYearEnd == null) {
        break missingId;
      }

      id = R.id.wheelView_year_start;
      WheelView wheelViewYearStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYearStart == null) {
        break missingId;
      }

      // The four wheels are passed in the same end-before-start, month-before-year order as the
      // constructor declares.
      return new WindowYearMonthStartEndSelectorBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvTitle, wheelViewMonthEnd, wheelViewMonthStart, wheelViewYearEnd,
          wheelViewYearStart);
    }
    // The message uses the resource name of the id from the failing lookup, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
