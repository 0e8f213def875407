/*
 * Wraps the order-service-progress layout, whose root is a LinearLayout with no child views
 * exposed, so the binding carries only that root. Inflate reads the layout and hands it to bind,
 * which checks for null and casts.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvador.company.R;

public final class LayoutOrderServiceProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderServiceProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderServiceProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderServiceProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_service_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderServiceProgressBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there are no child lookups to reject a null root. A
    // root that is not a LinearLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOrderServiceProgressBinding((LinearLayout) rootView);
  }
}
