/*
 * Binds the item_service_attr layout, a LinearLayout whose root doubles as layout_2 and which
 * contains an ImageView rb and a TextView tvLabel. Either inflate overload feeds the new tree to
 * bind. bind requires both children and otherwise throws with the name of the first one missing.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemServiceAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final ImageView rb;

  @NonNull
  public final TextView tvLabel;

  private ItemServiceAttrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull ImageView rb, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.rb = rb;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_service_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAttrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and without a null check, since layout_2 is the root. A root of
      // another type fails with ClassCastException at this first step, before rb or tv_label are
      // searched.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.rb;
      ImageView rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView and layout2 are the same object passed twice, so getRoot() and layout_2 always
      // agree.
      return new ItemServiceAttrBinding((LinearLayout) rootView, layout2, rb, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
