/*
 * Binds the item_sub_account layout: a LinearLayout holding a ShapeableImageView and seven
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up each view by id in
 * a fixed order and builds the binding only when all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Callers then set text and images through
 * the public fields and use getRoot to place the row.
 */
package com.telvador.company.databinding;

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
import com.telvador.company.R;

public final class ItemSubAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  /**
   * Typed as ShapeableImageView, so the layout must use that class for this id or the lookup in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvTime;

  private ItemSubAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull ShapeableImageView imgHead, @NonNull TextView tvDelete, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvOperate, @NonNull TextView tvPermission,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.imgHead = imgHead;
    this.tvDelete = tvDelete;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvPermission = tvPermission;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the item's LinearLayout, not the parent; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_sub_account, parent, false);
    // A true flag with a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in order from btn_copy to tv_time; if, say, tv_id and tv_time are both
    // missing, the break happens at tv_id, so only that name appears in the exception.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.img_head;
      // A view with this id of any class other than ShapeableImageView fails the assignment with a
      // ClassCastException rather than returning null.
      ShapeableImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the constructor arguments follow
      // the order of its parameter list.
      return new ItemSubAccountBinding((LinearLayout) rootView, btnCopy, imgHead, tvDelete, tvId,
          tvName, tvOperate, tvPermission, tvTime);
    }
    // getResourceName converts the numeric id left by the break into its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
