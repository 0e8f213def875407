/*
 * Binds the window_single_selector layout, which has a cancel TextView, a confirm TextView, a
 * title TextView and one WheelView, to final fields. Both inflate overloads finish in bind, which
 * finds the four children in order and builds the binding only if every one is present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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

public final class WindowSingleSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null children.
   */
  private WindowSingleSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static WindowSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. That way the returned view is the
    // layout's root, which is what bind must inspect, and the parent's layout params still apply.
    View root = inflater.inflate(R.layout.window_single_selector, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSingleSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order: cancel, confirm, title, wheel. With several ids missing,
      // the earliest one in this order is the one reported.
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

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found, so a root of another type
      // fails only once its children have passed.
      return new WindowSingleSelectorBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvTitle, wheelView);
    }
    // This resolves the id of the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
