/*
 * Holds typed references to the views of the activity_job_detail layout, whose root is a
 * RelativeLayout. Callers get an instance through inflate, which inflates the layout and hands the
 * root to bind, or by calling bind directly on a tree that is already inflated. bind looks up
 * thirty-one child views by id in a fixed order and passes them to the private constructor, which
 * stores them in final public fields. The first id that is not found ends binding with an
 * exception naming that resource. An instance therefore exists only when every lookup succeeded,
 * and it keeps no state beyond these references.
 */
package com.telvador.businessbase.databinding;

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
import com.telvador.businessbase.R;
import com.telvador.businessbase.widget.ChangeLineLinearLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; each public field is
 * final and set once, by the constructor, to a view found inside the same root.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; kept private and exposed through getRoot, whose return
   * type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChat;

  /**
   * Declared as ShapeableImageView rather than ImageView, so the view with id img_publisher must
   * be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgPublisher;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCompany;

  /**
   * Typed as the project's ChangeLineLinearLayout; bind casts the found view to this class, so the
   * layout must declare that widget for layout_label.
   */
  @NonNull
  public final ChangeLineLinearLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPublisher;

  /**
   * A nested RelativeLayout inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvCommunicated;

  @NonNull
  public final TextView tvCompanyIntroduction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvExtraContent;

  @NonNull
  public final TextView tvJobState;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublisherCompany;

  @NonNull
  public final TextView tvPublisherJob;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSeenMe;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  /**
   * Private so instances come only from bind, which has already rejected every null lookup; the
   * parameter order must match the argument order in bind's return, since many parameters share
   * the TextView type and a swap would still compile.
   */
  private ActivityJobDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnChat, @NonNull ShapeableImageView imgPublisher,
      @NonNull ImageView imgRight, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCompany, @NonNull ChangeLineLinearLayout layoutLabel,
      @NonNull LinearLayout layoutOperation, @NonNull LinearLayout layoutPublisher,
      @NonNull RelativeLayout layoutToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvBenefit,
      @NonNull TextView tvCommunicated, @NonNull TextView tvCompanyIntroduction,
      @NonNull TextView tvContent, @NonNull TextView tvExtra, @NonNull TextView tvExtraContent,
      @NonNull TextView tvJobState, @NonNull TextView tvJobType, @NonNull TextView tvLabel,
      @NonNull TextView tvMajor, @NonNull TextView tvName, @NonNull TextView tvPublisherCompany,
      @NonNull TextView tvPublisherJob, @NonNull TextView tvPublisherName,
      @NonNull TextView tvReceived, @NonNull TextView tvSalary, @NonNull TextView tvSeenMe,
      @NonNull TextView tvType, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChat = btnChat;
    this.imgPublisher = imgPublisher;
    this.imgRight = imgRight;
    this.layoutBottom = layoutBottom;
    this.layoutCompany = layoutCompany;
    this.layoutLabel = layoutLabel;
    this.layoutOperation = layoutOperation;
    this.layoutPublisher = layoutPublisher;
    this.layoutToolbar = layoutToolbar;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvBenefit = tvBenefit;
    this.tvCommunicated = tvCommunicated;
    this.tvCompanyIntroduction = tvCompanyIntroduction;
    this.tvContent = tvContent;
    this.tvExtra = tvExtra;
    this.tvExtraContent = tvExtraContent;
    this.tvJobState = tvJobState;
    this.tvJobType = tvJobType;
    this.tvLabel = tvLabel;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvPublisherCompany = tvPublisherCompany;
    this.tvPublisherJob = tvPublisherJob;
    this.tvPublisherName = tvPublisherName;
    this.tvReceived = tvReceived;
    this.tvSalary = tvSalary;
    this.tvSeenMe = tvSeenMe;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  /**
   * Returns the view that bind received, cast once to RelativeLayout at construction, so no cast
   * is needed here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout params from a parent and
   * is not added anywhere.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while passing false to the inflater lets the parent supply layout
   * params for the root without attaching it, and keeps the inflater from returning parent
   * instead, so bind always receives this layout's own root.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    // attachToParent true requires a non-null parent, because parent is dereferenced here with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a failed lookup still leaves the inflated root attached
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-one ids; rootView itself must be a
   * RelativeLayout, since the constructor call casts it, otherwise a ClassCastException is thrown
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if btn_back is found but btn_chat is not, the break at the second check leaves id
      // equal to R.id.btn_chat, the exception text names that resource, and the views after it are
      // never searched.
      id = R.id.btn_back;
      // findChildViewById returns a generic type, so the cast to ImageView happens on this
      // assignment; a view with this id but an unrelated class throws ClassCastException here
      // rather than reaching the missing-id path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.img_publisher;
      ShapeableImageView imgPublisher = ViewBindings.findChildViewById(rootView, id);
      if (imgPublisher == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_label;
      ChangeLineLinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_publisher;
      LinearLayout layoutPublisher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublisher == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_communicated;
      TextView tvCommunicated = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicated == null) {
        break missingId;
      }

      id = R.id.tv_company_introduction;
      TextView tvCompanyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_content;
      TextView tvExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContent == null) {
        break missingId;
      }

      id = R.id.tv_job_state;
      TextView tvJobState = ViewBindings.findChildViewById(rootView, id);
      if (tvJobState == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publisher_company;
      TextView tvPublisherCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherCompany == null) {
        break missingId;
      }

      id = R.id.tv_publisher_job;
      TextView tvPublisherJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherJob == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_seen_me;
      TextView tvSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenMe == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all thirty-one views were found.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's own type; the arguments follow
      // the constructor's parameter order one for one.
      return new ActivityJobDetailBinding((RelativeLayout) rootView, btnBack, btnChat, imgPublisher,
          imgRight, layoutBottom, layoutCompany, layoutLabel, layoutOperation, layoutPublisher,
          layoutToolbar, tvAddress, tvAddressDetail, tvBenefit, tvCommunicated,
          tvCompanyIntroduction, tvContent, tvExtra, tvExtraContent, tvJobState, tvJobType, tvLabel,
          tvMajor, tvName, tvPublisherCompany, tvPublisherJob, tvPublisherName, tvReceived,
          tvSalary, tvSeenMe, tvType, tvYear);
    }
    // Reached only through a break, so id holds an id from R; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
