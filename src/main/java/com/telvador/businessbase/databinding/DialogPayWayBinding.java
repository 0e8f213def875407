/*
 * Binds the dialog_pay_way layout: a LinearLayout root with three LinearLayout containers, three
 * ImageViews and two TextViews, each held in a final field. inflate builds the tree and passes its
 * root to bind. bind resolves the eight ids in a fixed order and returns the holder only if every
 * one is found; the first missing id is named in a NullPointerException. The binding holds
 * references only and adds no click handling or selection state.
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

public final class DialogPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * pay*, rb* and tv* fields are found beneath the root; the pay* containers are distinct from the
   * root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout payAli;

  @NonNull
  public final LinearLayout payCompany;

  @NonNull
  public final LinearLayout payWechat;

  /**
   * The rb* fields are ImageViews, which have no checked state of their own; any selected look has
   * to be set on them by the code using this binding.
   */
  @NonNull
  public final ImageView rbAli;

  @NonNull
  public final ImageView rbCompany;

  @NonNull
  public final ImageView rbWechat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDeny;

  /**
   * Six parameters are LinearLayouts or ImageViews with near-identical names, so argument order
   * must line up with the call in bind.
   */
  private DialogPayWayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payAli,
      @NonNull LinearLayout payCompany, @NonNull LinearLayout payWechat, @NonNull ImageView rbAli,
      @NonNull ImageView rbCompany, @NonNull ImageView rbWechat, @NonNull TextView tvAgree,
      @NonNull TextView tvDeny) {
    this.rootView = rootView;
    this.payAli = payAli;
    this.payCompany = payCompany;
    this.payWechat = payWechat;
    this.rbAli = rbAli;
    this.rbCompany = rbCompany;
    this.rbWechat = rbWechat;
    this.tvAgree = tvAgree;
    this.tvDeny = tvDeny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout passed to bind, used as the dialog's content.
    return rootView;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps its layout params and returns the new
    // view, which bind needs as its root; attaching happens by hand next.
    View root = inflater.inflate(R.layout.dialog_pay_way, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is pay_ali, pay_company, pay_wechat, rb_ali, rb_company, rb_wechat, tv_agree,
      // tv_deny; with rb_company and tv_deny both missing, the error names rb_company.
      id = R.id.pay_ali;
      LinearLayout payAli = ViewBindings.findChildViewById(rootView, id);
      if (payAli == null) {
        break missingId;
      }

      id = R.id.pay_company;
      LinearLayout payCompany = ViewBindings.findChildViewById(rootView, id);
      if (payCompany == null) {
        break missingId;
      }

      id = R.id.pay_wechat;
      LinearLayout payWechat = ViewBindings.findChildViewById(rootView, id);
      if (payWechat == null) {
        break missingId;
      }

      id = R.id.rb_ali;
      // If rb_ali exists but is not an ImageView or subclass, this assignment throws
      // ClassCastException instead of the missing-id error.
      ImageView rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_company;
      ImageView rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      ImageView rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; arguments follow the
      // constructor's parameter order.
      return new DialogPayWayBinding((LinearLayout) rootView, payAli, payCompany, payWechat, rbAli,
          rbCompany, rbWechat, tvAgree, tvDeny);
    }
    // id still holds the lookup that failed, so the message names that single view, for example
    // pay_wechat when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
