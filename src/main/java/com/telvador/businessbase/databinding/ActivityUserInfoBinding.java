/*
 * Gives typed access to the nineteen child views of the activity_user_info layout under its
 * LinearLayout root. The fields cover TextViews, LinearLayout containers and one Material
 * ShapeableImageView. inflate produces the view tree, and bind finds every id beneath the root in
 * one pass, building the holder only when all nineteen are present. The first id that cannot be
 * found stops the pass, and its name is put in a NullPointerException message. Instances never
 * change after construction, so a new tree needs a new bind call.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is separate from the six LinearLayout fields
   * below, which are children found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView hasAuthored;

  /**
   * Typed as the Material ShapeableImageView, so the view with id img_head must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgHead;

  /**
   * The six layout* fields are LinearLayouts looked up under the root, not the root itself, so
   * showing or hiding one does not touch the root.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutCompanyAuthored;

  @NonNull
  public final LinearLayout layoutCompanyNotAuthored;

  @NonNull
  public final LinearLayout layoutContactPerson;

  @NonNull
  public final LinearLayout layoutContactPhone;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final LinearLayout layoutWechat;

  /**
   * The tv* fields are plain TextViews; the binding only exposes them and sets no text or
   * listeners of its own.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWechat;

  /**
   * Many parameters share a type (eleven TextViews and seven LinearLayouts besides the root), so
   * swapping two arguments still compiles but binds the wrong view; keep the order matching the
   * call in bind.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull TextView hasAuthored, @NonNull ShapeableImageView imgHead,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutCompanyAuthored,
      @NonNull LinearLayout layoutCompanyNotAuthored, @NonNull LinearLayout layoutContactPerson,
      @NonNull LinearLayout layoutContactPhone, @NonNull LinearLayout layoutNickname,
      @NonNull LinearLayout layoutWechat, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContactPerson,
      @NonNull TextView tvContactPhone, @NonNull TextView tvId, @NonNull TextView tvInviteCode,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.hasAuthored = hasAuthored;
    this.imgHead = imgHead;
    this.layoutAddress = layoutAddress;
    this.layoutCompanyAuthored = layoutCompanyAuthored;
    this.layoutCompanyNotAuthored = layoutCompanyNotAuthored;
    this.layoutContactPerson = layoutContactPerson;
    this.layoutContactPhone = layoutContactPhone;
    this.layoutNickname = layoutNickname;
    this.layoutWechat = layoutWechat;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvId = tvId;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, suitable for setContentView or adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while returning the inflated view, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // This branch calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from btn_copy to tv_wechat in alphabetical order of id name; that order
      // decides which id is reported when several are missing.
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.has_authored;
      TextView hasAuthored = ViewBindings.findChildViewById(rootView, id);
      if (hasAuthored == null) {
        break missingId;
      }

      id = R.id.img_head;
      // If img_head exists but is a different view class, this assignment throws
      // ClassCastException rather than the missing-id exception.
      ShapeableImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_company_authored;
      LinearLayout layoutCompanyAuthored = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyAuthored == null) {
        break missingId;
      }

      id = R.id.layout_company_not_authored;
      LinearLayout layoutCompanyNotAuthored = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyNotAuthored == null) {
        break missingId;
      }

      id = R.id.layout_contact_person;
      LinearLayout layoutContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPerson == null) {
        break missingId;
      }

      id = R.id.layout_contact_phone;
      LinearLayout layoutContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPhone == null) {
        break missingId;
      }

      id = R.id.layout_nickname;
      LinearLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list; the cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnCopy, hasAuthored, imgHead,
          layoutAddress, layoutCompanyAuthored, layoutCompanyNotAuthored, layoutContactPerson,
          layoutContactPhone, layoutNickname, layoutWechat, tvAddress, tvCompanyName,
          tvContactPerson, tvContactPhone, tvId, tvInviteCode, tvName, tvNickname, tvWechat);
    }
    // For example, with only tv_nickname absent, every earlier lookup succeeds, id ends as
    // R.id.tv_nickname, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
