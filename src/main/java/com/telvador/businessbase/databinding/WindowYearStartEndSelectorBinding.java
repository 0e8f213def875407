/*
 * Binds the window_year_start_end_selector layout to final fields: cancel, confirm and title
 * TextViews plus a start WheelView and an end WheelView. Both inflate overloads inflate the layout
 * and pass its root to bind. bind checks the five ids in order, builds the binding through the
 * private constructor when all are found, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class WindowYearStartEndSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The end and start wheels have the same type, so the ids in bind are what tell them apart.
   */
  @NonNull
  public final WheelView wheelViewEnd;

  @NonNull
  public final WheelView wheelViewStart;

  /**
   * The end wheel comes before the start wheel. Reversing these two same-typed arguments would
   * compile, so the call in bind must keep this order.
   */
  private WindowYearStartEndSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvTitle,
      @NonNull WheelView wheelViewEnd, @NonNull WheelView wheelViewStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewEnd = wheelViewEnd;
    this.wheelViewStart = wheelViewStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowYearStartEndSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowYearStartEndSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the result is the layout's own root, and bind inspects that root.
    View root = inflater.inflate(R.layout.window_year_start_end_selector, parent, false);
    // addView runs on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowYearStartEndSelectorBinding bind(@NonNull View rootView) {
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

      // wheelView_end is looked up before wheelView_start, so it is the one reported if both are
      // missing.
      id = R.id.wheelView_end;
      WheelView wheelViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewEnd == null) {
        break missingId;
      }

      id = R.id.wheelView_start;
      WheelView wheelViewStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewStart == null) {
        break missingId;
      }

      // The end wheel is passed before the start wheel, matching the constructor. The cast to
      // LinearLayout comes only after all five lookups have passed.
      return new WindowYearStartEndSelectorBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTitle, wheelViewEnd, wheelViewStart);
    }
    // The id of the failing lookup is turned into its resource name before it is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
