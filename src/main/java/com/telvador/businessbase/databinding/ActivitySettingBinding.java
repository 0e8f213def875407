/*
 * Turns the activity_setting layout into an object with one final field per required view. Callers
 * can use inflate, which builds the view tree from the layout resource and hands its root to bind.
 * They can also call bind directly on a tree they already have. bind looks up each of the thirteen
 * children by id and calls the private constructor only when every one is found, so each public
 * field of a returned instance is non-null. getRoot hands back the same LinearLayout that bind
 * received.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutHelpCenter;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutPrivacySetting;

  @NonNull
  public final LinearLayout layoutSafety;

  @NonNull
  public final LinearLayout serviceProtocol;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself does no checks.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView btnSwitch, @NonNull ShapeableImageView imgUser,
      @NonNull LinearLayout layoutAboutUs, @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutHelpCenter,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutPrivacySetting,
      @NonNull LinearLayout layoutSafety, @NonNull LinearLayout serviceProtocol,
      @NonNull TextView tvUserAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSwitch = btnSwitch;
    this.imgUser = imgUser;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAccount = layoutAccount;
    this.layoutClearCache = layoutClearCache;
    this.layoutHelpCenter = layoutHelpCenter;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutPrivacySetting = layoutPrivacySetting;
    this.layoutSafety = layoutSafety;
    this.serviceProtocol = serviceProtocol;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are built for that
    // container. Attaching is left to the addView below, so the inflater never attaches the root
    // itself.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent is marked nullable, but a true attachToParent requires a non-null parent, otherwise
    // addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws only after the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. Example: if btn_logout is found but btn_switch is not, the second break leaves
    // id equal to R.id.btn_switch.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view has the id. The result is cast to the declared type, so a view of the
      // wrong class fails with ClassCastException rather than a break.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      LinearLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_help_center;
      LinearLayout layoutHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpCenter == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_privacy_setting;
      LinearLayout layoutPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacySetting == null) {
        break missingId;
      }

      id = R.id.layout_safety;
      LinearLayout layoutSafety = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafety == null) {
        break missingId;
      }

      id = R.id.service_protocol;
      LinearLayout serviceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the bound view itself
      // to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, btnSwitch, imgUser,
          layoutAboutUs, layoutAccount, layoutClearCache, layoutHelpCenter, layoutPrivacyPolicy,
          layoutPrivacySetting, layoutSafety, serviceProtocol, tvUserAccount, tvUserName);
    }
    // getResourceName gives the full name, such as package:id/btn_switch, so the message names the
    // missing view rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
