/*
 * Binds the order-servicing layout, a LinearLayout root holding a RelativeLayout and a
 * LinearLayout progress container, and exposes both as fields. Inflate creates the view tree and
 * hands it to bind, which finds the two children in order and stops at the first one that is
 * absent. The field layout_2 is filled from the child with ID layout, so the field name and the ID
 * differ.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class LayoutOrderServicingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout layoutProgress;

  private LayoutOrderServicingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull LinearLayout layoutProgress) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderServicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderServicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.layout_order_servicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderServicingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // A missing child breaks out with id still set to its ID. For example, an absent
    // layout_progress produces a message naming layout_progress, because the layout lookup had
    // already succeeded.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      return new LayoutOrderServicingBinding((LinearLayout) rootView, layout2, layoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
