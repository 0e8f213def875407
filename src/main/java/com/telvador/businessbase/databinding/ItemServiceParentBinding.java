/*
 * Binds the item_service_parent layout: a RelativeLayout root holding a view exposed as label and
 * a TextView tvName. The inflate overloads create the tree and pass it to bind. bind finds label,
 * then tv_name, and throws with the resource name of the first missing id.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemServiceParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget with the label id satisfies the lookup, and only View
   * methods are available on it.
   */
  @NonNull
  public final View label;

  @NonNull
  public final TextView tvName;

  private ItemServiceParentBinding(@NonNull RelativeLayout rootView, @NonNull View label,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.label = label;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a non-RelativeLayout root with all
      // children present fails here with ClassCastException.
      return new ItemServiceParentBinding((RelativeLayout) rootView, label, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
