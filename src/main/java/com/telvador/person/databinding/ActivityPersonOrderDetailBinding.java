/*
 * Holds typed references to the children of the R.layout.activity_person_order_detail tree so
 * callers avoid repeated id lookups. The inflate methods build that tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the toolbar in its own
 * binding, and only then calls the private constructor. A missing child aborts with a
 * NullPointerException naming its id, so a returned instance has every field set.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.businessbase.databinding.LayoutToolbarBinding;
import com.telvador.person.R;

public final class ActivityPersonOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final TextView btnContactMentor;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ShapeableImageView imgMentor;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutButtom;

  @NonNull
  public final LinearLayout layoutMentor;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPayWay;

  @NonNull
  public final RelativeLayout layoutRefund;

  @NonNull
  public final View linePayWay;

  @NonNull
  public final TextView refundState;

  @NonNull
  public final ImageView serviceImg;

  /**
   * Holds a nested binding for the toolbar view rather than the raw view, so the toolbar's own
   * children are reached through that binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMentorLabel;

  @NonNull
  public final TextView tvMentorName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPricePresent;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvState;

  /**
   * Private so instances come only from bind, which passes each view after checking it is
   * non-null; the constructor itself does no checks and only stores the references.
   */
  private ActivityPersonOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bg1,
      @NonNull TextView btnContactMentor, @NonNull TextView btnCopy,
      @NonNull ShapeableImageView imgMentor, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutButtom, @NonNull LinearLayout layoutMentor,
      @NonNull LinearLayout layoutOperation, @NonNull LinearLayout layoutPayWay,
      @NonNull RelativeLayout layoutRefund, @NonNull View linePayWay,
      @NonNull TextView refundState, @NonNull ImageView serviceImg,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCount, @NonNull TextView tvDesc,
      @NonNull TextView tvMentorLabel, @NonNull TextView tvMentorName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime, @NonNull TextView tvPayType,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvPricePresent,
      @NonNull TextView tvRefundPrice, @NonNull TextView tvRemark, @NonNull TextView tvServiceName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.btnContactMentor = btnContactMentor;
    this.btnCopy = btnCopy;
    this.imgMentor = imgMentor;
    this.imgStatus = imgStatus;
    this.layoutButtom = layoutButtom;
    this.layoutMentor = layoutMentor;
    this.layoutOperation = layoutOperation;
    this.layoutPayWay = layoutPayWay;
    this.layoutRefund = layoutRefund;
    this.linePayWay = linePayWay;
    this.refundState = refundState;
    this.serviceImg = serviceImg;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvMentorLabel = tvMentorLabel;
    this.tvMentorName = tvMentorName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPricePresent = tvPricePresent;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRemark = tvRemark;
    this.tvServiceName = tvServiceName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind; when built through inflate(inflater) it is
    // still detached, and the caller must attach it, for example as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityPersonOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build layout params from, so the
    // root's layout_ attributes from XML are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params of the parent's type from
    // the root's layout attributes without adding the root yet; adding is left to the next step.
    View root = inflater.inflate(R.layout.activity_person_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind runs, so a missing child throws with the root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child in turn and builds the binding only if all are present; rootView
   * may be any view already holding this layout, not only one made by inflate.
   */
  @NonNull
  public static ActivityPersonOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the failing id; if
    // several views are missing only the first in this order is reported, e.g. with both tv_count
    // and tv_state absent the message names tv_count.
    missingId: {
      id = R.id.bg1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result is cast to the declared type unchecked, so a view of the wrong class with
      // this id throws ClassCastException, not the missing-view error.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.btn_contact_mentor;
      TextView btnContactMentor = ViewBindings.findChildViewById(rootView, id);
      if (btnContactMentor == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.img_mentor;
      ShapeableImageView imgMentor = ViewBindings.findChildViewById(rootView, id);
      if (imgMentor == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layout_buttom;
      LinearLayout layoutButtom = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtom == null) {
        break missingId;
      }

      id = R.id.layout_mentor;
      LinearLayout layoutMentor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMentor == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_pay_way;
      LinearLayout layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }

      id = R.id.layout_refund;
      RelativeLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund == null) {
        break missingId;
      }

      id = R.id.line_pay_way;
      View linePayWay = ViewBindings.findChildViewById(rootView, id);
      if (linePayWay == null) {
        break missingId;
      }

      id = R.id.refund_state;
      TextView refundState = ViewBindings.findChildViewById(rootView, id);
      if (refundState == null) {
        break missingId;
      }

      id = R.id.service_img;
      ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view found above is bound to its own binding class here, before the remaining
      // lookups, and the constructor receives that binding.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mentor_label;
      TextView tvMentorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorLabel == null) {
        break missingId;
      }

      id = R.id.tv_mentor_name;
      TextView tvMentorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMentorName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price_present;
      TextView tvPricePresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePresent == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast of rootView happens
      // here, so a root of another type passes all the id checks and then throws
      // ClassCastException.
      return new ActivityPersonOrderDetailBinding((RelativeLayout) rootView, bg1, btnContactMentor,
          btnCopy, imgMentor, imgStatus, layoutButtom, layoutMentor, layoutOperation, layoutPayWay,
          layoutRefund, linePayWay, refundState, serviceImg, binding_toolbar, tvCount, tvDesc,
          tvMentorLabel, tvMentorName, tvOrderNumber, tvOrderTime, tvPayType, tvPriceOriginal,
          tvPricePresent, tvRefundPrice, tvRemark, tvServiceName, tvState);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
