/*
 * Binds the activity_publish_job layout, exposing its LinearLayout root and 31 required
 * descendants: one ImageView, fifteen TextView fields counting btnPublish, three EditTexts and
 * twelve LinearLayouts. Both inflate overloads inflate the tree unattached and pass its root to
 * bind. bind searches for each view by id in alphabetical order of id name and stops at the first
 * one not found. It calls the private constructor only when all 31 are present, so every field of
 * an instance refers to a real view. The constructor just stores the arguments, and every field is
 * final, so nothing changes afterwards.
 */
package com.telvador.company.databinding;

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

import com.telvador.company.R;

public final class ActivityPublishJobBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; it is not one of the 31 looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView lookup runs first, so its id is the one reported when rootView has no children
   * at all.
   */
  @NonNull
  public final ImageView arrowExpMore;

  @NonNull
  public final TextView btnPublish;

  /**
   * Typed as EditText, so bind needs the views with these three ids to be EditTexts, not plain
   * TextViews; any other type fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBenefit;

  @NonNull
  public final EditText edtDesc;

  /**
   * Twelve LinearLayout fields follow; each is resolved by its own id, so removing any of these
   * ids from the layout makes bind throw for every caller.
   */
  @NonNull
  public final LinearLayout layoutBelong;

  @NonNull
  public final LinearLayout layoutExperience;

  @NonNull
  public final LinearLayout layoutGraduate;

  @NonNull
  public final LinearLayout layoutKeyword;

  @NonNull
  public final LinearLayout layoutMajor;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNewBee;

  @NonNull
  public final LinearLayout layoutPartTime;

  @NonNull
  public final LinearLayout layoutPayType;

  @NonNull
  public final LinearLayout layoutProvince;

  @NonNull
  public final LinearLayout layoutSalary;

  @NonNull
  public final LinearLayout layoutStopDate;

  /**
   * Fourteen tv-prefixed TextView fields follow, each bound to the id with the matching snake_case
   * name, for example tvGraduateDate to tv_graduate_date.
   */
  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvGraduateDate;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNewBeePermission;

  @NonNull
  public final TextView tvPartTimeDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvStopDate;

  /**
   * All 32 parameters are positional and many share a type, so swapping two TextView or
   * LinearLayout arguments here or in bind's call would still compile but wire fields to the wrong
   * views.
   */
  private ActivityPublishJobBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowExpMore, @NonNull TextView btnPublish,
      @NonNull EditText edtAddress, @NonNull EditText edtBenefit, @NonNull EditText edtDesc,
      @NonNull LinearLayout layoutBelong, @NonNull LinearLayout layoutExperience,
      @NonNull LinearLayout layoutGraduate, @NonNull LinearLayout layoutKeyword,
      @NonNull LinearLayout layoutMajor, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutNewBee, @NonNull LinearLayout layoutPartTime,
      @NonNull LinearLayout layoutPayType, @NonNull LinearLayout layoutProvince,
      @NonNull LinearLayout layoutSalary, @NonNull LinearLayout layoutStopDate,
      @NonNull TextView tvBelong, @NonNull TextView tvExperience,
      @NonNull TextView tvGraduateDate, @NonNull TextView tvJobName, @NonNull TextView tvKeyword,
      @NonNull TextView tvLimit, @NonNull TextView tvMajor,
      @NonNull TextView tvNewBeePermission, @NonNull TextView tvPartTimeDate,
      @NonNull TextView tvPayType, @NonNull TextView tvPolicy, @NonNull TextView tvProvince,
      @NonNull TextView tvSalary, @NonNull TextView tvStopDate) {
    // Assignments only; no view is checked or changed here, since bind has already verified every
    // argument.
    this.rootView = rootView;
    this.arrowExpMore = arrowExpMore;
    this.btnPublish = btnPublish;
    this.edtAddress = edtAddress;
    this.edtBenefit = edtBenefit;
    this.edtDesc = edtDesc;
    this.layoutBelong = layoutBelong;
    this.layoutExperience = layoutExperience;
    this.layoutGraduate = layoutGraduate;
    this.layoutKeyword = layoutKeyword;
    this.layoutMajor = layoutMajor;
    this.layoutName = layoutName;
    this.layoutNewBee = layoutNewBee;
    this.layoutPartTime = layoutPartTime;
    this.layoutPayType = layoutPayType;
    this.layoutProvince = layoutProvince;
    this.layoutSalary = layoutSalary;
    this.layoutStopDate = layoutStopDate;
    this.tvBelong = tvBelong;
    this.tvExperience = tvExperience;
    this.tvGraduateDate = tvGraduateDate;
    this.tvJobName = tvJobName;
    this.tvKeyword = tvKeyword;
    this.tvLimit = tvLimit;
    this.tvMajor = tvMajor;
    this.tvNewBeePermission = tvNewBeePermission;
    this.tvPartTimeDate = tvPartTimeDate;
    this.tvPayType = tvPayType;
    this.tvPolicy = tvPolicy;
    this.tvProvince = tvProvince;
    this.tvSalary = tvSalary;
    this.tvStopDate = tvStopDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static ActivityPublishJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not applied
    // as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // needs; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_publish_job, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order below follows the id names alphabetically, from arrow_exp_more to
      // tv_stop_date, and it decides which id the exception names when several are missing.
      id = R.id.arrow_exp_more;
      // findChildViewById searches only the children of rootView and returns null if rootView is
      // not a ViewGroup, in which case bind throws naming arrow_exp_more.
      ImageView arrowExpMore = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpMore == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_benefit;
      EditText edtBenefit = ViewBindings.findChildViewById(rootView, id);
      if (edtBenefit == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.layout_belong;
      LinearLayout layoutBelong = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelong == null) {
        break missingId;
      }

      id = R.id.layout_experience;
      LinearLayout layoutExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperience == null) {
        break missingId;
      }

      id = R.id.layout_graduate;
      LinearLayout layoutGraduate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraduate == null) {
        break missingId;
      }

      id = R.id.layout_keyword;
      LinearLayout layoutKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyword == null) {
        break missingId;
      }

      id = R.id.layout_major;
      LinearLayout layoutMajor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMajor == null) {
        break missingId;
      }

      // Example: if layout_name and tv_policy are both absent, the search breaks here at
      // layout_name, so only layout_name is reported and tv_policy is never looked up.
      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_new_bee;
      LinearLayout layoutNewBee = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewBee == null) {
        break missingId;
      }

      id = R.id.layout_part_time;
      LinearLayout layoutPartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartTime == null) {
        break missingId;
      }

      id = R.id.layout_pay_type;
      LinearLayout layoutPayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayType == null) {
        break missingId;
      }

      id = R.id.layout_province;
      LinearLayout layoutProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvince == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      LinearLayout layoutSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.layout_stop_date;
      LinearLayout layoutStopDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopDate == null) {
        break missingId;
      }

      // The TextView lookups come last, so a missing TextView is reported only when every earlier
      // ImageView, EditText and LinearLayout was found.
      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_graduate_date;
      TextView tvGraduateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduateDate == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_new_bee_permission;
      TextView tvNewBeePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBeePermission == null) {
        break missingId;
      }

      id = R.id.tv_part_time_date;
      TextView tvPartTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // tv_stop_date is the last check; passing it means all 31 children exist, and control falls
      // through to the return.
      id = R.id.tv_stop_date;
      TextView tvStopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDate == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the LinearLayout cast on rootView
      // is the one check still able to fail here, with ClassCastException.
      return new ActivityPublishJobBinding((LinearLayout) rootView, arrowExpMore, btnPublish,
          edtAddress, edtBenefit, edtDesc, layoutBelong, layoutExperience, layoutGraduate,
          layoutKeyword, layoutMajor, layoutName, layoutNewBee, layoutPartTime, layoutPayType,
          layoutProvince, layoutSalary, layoutStopDate, tvBelong, tvExperience, tvGraduateDate,
          tvJobName, tvKeyword, tvLimit, tvMajor, tvNewBeePermission, tvPartTimeDate, tvPayType,
          tvPolicy, tvProvince, tvSalary, tvStopDate);
    }
    // Reached only by break, with id naming the first missing view; getResourceName gives its
    // package:type/entry form, which concat appends to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
