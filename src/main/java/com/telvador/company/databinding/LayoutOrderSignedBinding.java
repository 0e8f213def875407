/*
 * Binds the order-signed layout, whose root is a RelativeLayout exposed both through getRoot and
 * through the public layout_2 field. Inflate builds the view and bind casts the root without any
 * child lookups, so only a null root or a root of the wrong type can fail.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvador.company.R;

public final class LayoutOrderSignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_2;

  private LayoutOrderSignedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSignedBinding bind(@NonNull View rootView) {
    // This explicit check is needed because, with no child lookups, nothing else would reject a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout_2 is the root itself, not a child, so the field and getRoot() refer to the same
    // object.
    RelativeLayout layout2 = (RelativeLayout) rootView;

    return new LayoutOrderSignedBinding((RelativeLayout) rootView, layout2);
  }
}
