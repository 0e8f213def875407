/*
 * Binds the user-info update layout: eighteen id-bearing children plus the LinearLayout root, all
 * exposed as final fields. Callers reach bind through either inflate overload or call it directly
 * on an existing view. bind walks the ids in declaration order. It returns a fully populated
 * binding only when every view exists; otherwise it throws with the name of the first id that is
 * absent. No field can be null once construction has succeeded.
 */
package com.telvador.person.databinding;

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

import com.telvador.person.R;

/**
 * Binding for activity_brief_update_user_info: the views of that layout that have an id.
 */
public final class ActivityBriefUpdateUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed ImageView, so bind requires the view under headimg to be an ImageView or one of its
   * subclasses.
   */
  @NonNull
  public final ImageView headimg;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvBorn;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWorkExp;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final EditText edtAddress;

  /**
   * A LinearLayout field among the inputs; bind looks it up just like the text fields, so the
   * layout must give it this exact id.
   */
  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtWechat;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final TextView btnNext;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor does no checks
   * of its own.
   */
  private ActivityBriefUpdateUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull ImageView headimg, @NonNull EditText edtName, @NonNull TextView tvSex, @NonNull TextView tvBorn, @NonNull TextView tvMajor, @NonNull TextView tvStartTime, @NonNull TextView tvWorkExp, @NonNull TextView tvState, @NonNull TextView tvProvince, @NonNull EditText edtAddress, @NonNull LinearLayout layoutContact, @NonNull EditText edtPhone, @NonNull EditText edtWechat, @NonNull EditText edtMail, @NonNull TextView btnSave, @NonNull LinearLayout layoutNext, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.headimg = headimg;
    this.edtName = edtName;
    this.tvSex = tvSex;
    this.tvBorn = tvBorn;
    this.tvMajor = tvMajor;
    this.tvStartTime = tvStartTime;
    this.tvWorkExp = tvWorkExp;
    this.tvState = tvState;
    this.tvProvince = tvProvince;
    this.edtAddress = edtAddress;
    this.layoutContact = layoutContact;
    this.edtPhone = edtPhone;
    this.edtWechat = edtWechat;
    this.edtMail = edtMail;
    this.btnSave = btnSave;
    this.layoutNext = layoutNext;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root keeps the default layout params until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityBriefUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, because attachToRoot is always false. When
   * attachToParent is true, this method adds the root to the parent afterwards, so in that case
   * the parent must be non-null.
   */
  @NonNull
  public static ActivityBriefUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brief_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // rather than on a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityBriefUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the throw after the block can report the id that broke
    // out.
    int id;
    // A break from any failed lookup skips the remaining lookups and the constructor. For example,
    // if edt_phone is missing, tv_desc through layout_contact have been found, id holds
    // R.id.edt_phone, and edt_wechat onward are never searched.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.headimg;
      ImageView headimg = ViewBindings.findChildViewById(rootView, id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_born;
      TextView tvBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvBorn == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_work_exp;
      TextView tvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExp == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_wechat;
      EditText edtWechat = ViewBindings.findChildViewById(rootView, id);
      if (edtWechat == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityBriefUpdateUserInfoBinding((LinearLayout) rootView, tvDesc, headimg, edtName, tvSex, tvBorn, tvMajor, tvStartTime, tvWorkExp, tvState, tvProvince, edtAddress, layoutContact, edtPhone, edtWechat, edtMail, btnSave, layoutNext, btnNext);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message reads, for
    // example, "Missing required view with ID: …:id/edt_mail".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not as a custom type, so callers that catch it must catch
    // this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
