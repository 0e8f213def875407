/*
 * Holds direct references to the views of the activity_pay layout, so callers reach each child
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also take a tree inflated elsewhere; it finds each required child by id under the root
 * and passes them all to the private constructor. An instance exists only when all 26 children are
 * present and the root is a LinearLayout, so every public field is non-null once built.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.businessbase.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy2;

  @NonNull
  public final TextView btnPay;

  /**
   * Typed as the Material ShapeableImageView rather than a plain ImageView, so callers can use its
   * shape styling without casting.
   */
  @NonNull
  public final ShapeableImageView imgMentor;

  @NonNull
  public final LinearLayout layoutCompanyPay;

  @NonNull
  public final LinearLayout layoutCompanyPay2;

  @NonNull
  public final LinearLayout layoutMentor;

  @NonNull
  public final LinearLayout payAli;

  @NonNull
  public final LinearLayout payCompany;

  @NonNull
  public final LinearLayout payWechat;

  /**
   * rbAli, rbCompany and rbWechat are plain ImageViews, and the binding keeps no selection state
   * for the three pay options, so any chosen or unchosen look must be set by callers.
   */
  @NonNull
  public final ImageView rbAli;

  @NonNull
  public final ImageView rbCompany;

  @NonNull
  public final ImageView rbWechat;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final TextView tvCompanyBank;

  @NonNull
  public final TextView tvCompanyBankAccount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvMentorLabel;

  @NonNull
  public final TextView tvMentorName;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPricePresent;

  /**
   * Declared as EditText despite its tv prefix, so callers can read and change the text entered
   * into it.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private so instances only come from bind, which has already checked every argument; it only
   * stores each reference.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy2,
      @NonNull TextView btnPay, @NonNull ShapeableImageView imgMentor,
      @NonNull LinearLayout layoutCompanyPay, @NonNull LinearLayout layoutCompanyPay2,
      @NonNull LinearLayout layoutMentor, @NonNull LinearLayout payAli,
      @NonNull LinearLayout payCompany, @NonNull LinearLayout payWechat,
      @NonNull ImageView rbAli, @NonNull ImageView rbCompany, @NonNull ImageView rbWechat,
      @NonNull ImageView serviceImg, @NonNull TextView tvCompanyBank,
      @NonNull TextView tvCompanyBankAccount, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCount, @NonNull TextView tvLabelTotal, @NonNull TextView tvMentorLabel,
      @NonNull TextView tvMentorName, @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvPricePresent, @NonNull EditText tvRemark,
      @NonNull TextView tvServiceName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCopy2 = btnCopy2;
    this.btnPay = btnPay;
    this.imgMentor = imgMentor;
    this.layoutCompanyPay = layoutCompanyPay;
    this.layoutCompanyPay2 = layoutCompanyPay2;
    this.layoutMentor = layoutMentor;
    this.payAli = payAli;
    this.payCompany = payCompany;
    this.payWechat = payWechat;
    this.rbAli = rbAli;
    this.rbCompany = rbCompany;
    this.rbWechat = rbWechat;
    this.serviceImg = serviceImg;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyBankAccount = tvCompanyBankAccount;
    this.tvCompanyName = tvCompanyName;
    this.tvCount = tvCount;
    this.tvLabelTotal = tvLabelTotal;
    this.tvMentorLabel = tvMentorLabel;
    this.tvMentorName = tvMentorName;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPricePresent = tvPricePresent;
    this.tvRemark = tvRemark;
    this.tvServiceName = tvServiceName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent; the parent is still passed so the root gets layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the tree may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Nothing is cached: calling bind twice on the same tree yields two instances holding the same
   * view objects.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each successful lookup falls through to the return inside the block; a break skips to the
    // error path below with id still holding the failed lookup.
    missingId: {
      id = R.id.btn_copy2;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. The result is cast to the declared type on assignment, so a
      // view of another class under this id throws ClassCastException rather than the missing-view
      // error.
      TextView btnCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy2 == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.img_mentor;
      ShapeableImageView imgMentor = ViewBindings.findChildViewById(rootView, id);
      if (imgMentor == null) {
        break missingId;
      }

      id = R.id.layout_company_pay;
      LinearLayout layoutCompanyPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyPay == null) {
        break missingId;
      }

      id = R.id.layout_company_pay2;
      LinearLayout layoutCompanyPay2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyPay2 == null) {
        break missingId;
      }

      id = R.id.layout_mentor;
      LinearLayout layoutMentor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMentor == null) {
        break missingId;
      }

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

      id = R.id.service_img;
      ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.tv_company_bank;
      TextView tvCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBank == null) {
        break missingId;
      }

      id = R.id.tv_company_bank_account;
      TextView tvCompanyBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      TextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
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

      id = R.id.tv_remark;
      EditText tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All 26 lookups have succeeded by this point; the cast also requires the layout root to be
      // a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, btnCopy2, btnPay, imgMentor,
          layoutCompanyPay, layoutCompanyPay2, layoutMentor, payAli, payCompany, payWechat, rbAli,
          rbCompany, rbWechat, serviceImg, tvCompanyBank, tvCompanyBankAccount, tvCompanyName,
          tvCount, tvLabelTotal, tvMentorLabel, tvMentorName, tvPriceOriginal, tvPricePresent,
          tvRemark, tvServiceName, tvTotalCount, tvTotalPrice);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // btn_pay gives a message ending in ":id/btn_pay", with the package name in front.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a runtime exception, so a caller never receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
