/*
 * Binds the item_service_child_item layout, a LinearLayout root with a ShapeableImageView imgIcon
 * and a TextView tvLabel. The public field root is the same object as the private rootView, giving
 * callers the LinearLayout type directly alongside getRoot(). bind looks up img_icon, casts the
 * root, then looks up tv_label, throwing with the resource name of the first child not found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.businessbase.R;

public final class ItemServiceChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private ItemServiceChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgIcon, @NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated view, unrelated to the root field set later in
    // bind.
    View root = inflater.inflate(R.layout.item_service_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_icon;
      ShapeableImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root itself. The cast runs after
      // img_icon is found, so a non-LinearLayout root that is also missing img_icon reports the
      // missing id rather than a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemServiceChildItemBinding((LinearLayout) rootView, imgIcon, root, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
