/*
 * Binds the 13 child views of the activity_pay_p_2_p layout, rooted in a LinearLayout, to public
 * final fields. inflate creates the tree and delegates to bind. bind resolves each id under the
 * root in a fixed order and throws on the first one that is absent, so an instance exists only
 * with every field set.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityPayP2PBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelOrder;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final ImageView imgPay1;

  @NonNull
  public final ImageView imgPay2;

  @NonNull
  public final RelativeLayout layoutPay1;

  @NonNull
  public final RelativeLayout layoutPay2;

  @NonNull
  public final LinearLayout layoutPayCompanyExtra;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutPublic;

  /**
   * rbPrivate and rbPublic are plain ImageViews. The binding keeps no record of which one is
   * chosen, so callers must track the selection and draw it themselves.
   */
  @NonNull
  public final ImageView rbPrivate;

  @NonNull
  public final ImageView rbPublic;

  @NonNull
  public final TextView tvRemaining;

  /**
   * Reachable only through bind, after every lookup has returned a view.
   */
  private ActivityPayP2PBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelOrder,
      @NonNull TextView btnSubmit, @NonNull EditText edtRemark, @NonNull ImageView imgPay1,
      @NonNull ImageView imgPay2, @NonNull RelativeLayout layoutPay1,
      @NonNull RelativeLayout layoutPay2, @NonNull LinearLayout layoutPayCompanyExtra,
      @NonNull LinearLayout layoutPrivate, @NonNull LinearLayout layoutPublic,
      @NonNull ImageView rbPrivate, @NonNull ImageView rbPublic, @NonNull TextView tvRemaining) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnSubmit = btnSubmit;
    this.edtRemark = edtRemark;
    this.imgPay1 = imgPay1;
    this.imgPay2 = imgPay2;
    this.layoutPay1 = layoutPay1;
    this.layoutPay2 = layoutPay2;
    this.layoutPayCompanyExtra = layoutPayCompanyExtra;
    this.layoutPrivate = layoutPrivate;
    this.layoutPublic = layoutPublic;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.tvRemaining = tvRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayP2PBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout
    // attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayP2PBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_pay_p_2_p, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayP2PBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from any lookup lands after this block, with id set to the view that was not found.
    missingId: {
      id = R.id.btn_cancel_order;
      TextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.img_pay1;
      ImageView imgPay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPay1 == null) {
        break missingId;
      }

      id = R.id.img_pay2;
      ImageView imgPay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPay2 == null) {
        break missingId;
      }

      id = R.id.layout_pay1;
      // If a view with this id is not a RelativeLayout, the cast on assignment throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout layoutPay1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay1 == null) {
        break missingId;
      }

      id = R.id.layout_pay2;
      RelativeLayout layoutPay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay2 == null) {
        break missingId;
      }

      id = R.id.layout_pay_company_extra;
      LinearLayout layoutPayCompanyExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCompanyExtra == null) {
        break missingId;
      }

      id = R.id.layout_private;
      LinearLayout layoutPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.rb_private;
      ImageView rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rb_public;
      ImageView rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeed; the root must itself be a LinearLayout or this
      // cast throws.
      return new ActivityPayP2PBinding((LinearLayout) rootView, btnCancelOrder, btnSubmit, edtRemark,
          imgPay1, imgPay2, layoutPay1, layoutPay2, layoutPayCompanyExtra, layoutPrivate,
          layoutPublic, rbPrivate, rbPublic, tvRemaining);
    }
    // For example, if edt_remark is missing, the lookups for the two buttons pass, id stays at
    // R.id.edt_remark, and the message ends in ":id/edt_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
