/*
 * Holds a typed reference to each of the 45 id-carrying child views of one layout tree whose root
 * is a LinearLayout, so callers use fields instead of repeated id lookups. The constructor is
 * private and is called only from bind, so every instance comes from bind, either directly for a
 * tree that already exists or through inflate, which first builds the tree from
 * R.layout.activity_brief_online. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field. The fields refer to the same view objects that live in the tree, so changes made
 * through them show on screen.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.businessbase.R;

/**
 * Immutable after construction: every field is final and set once by the private constructor, and
 * the only caller of that constructor is bind, after all lookups have succeeded.
 */
public final class ActivityBriefOnlineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, cast to
   * LinearLayout, not a view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below maps to one id in the layout. The field's declared type must match the
   * actual class of the view with that id, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  /**
   * Declared as a LinearLayout even though its name starts with btn, so it is a container, not a
   * Button, and click handling must be set on the container itself.
   */
  @NonNull
  public final LinearLayout btnAddCustomImg;

  @NonNull
  public final ImageView btnAddEducationExperience;

  @NonNull
  public final ImageView btnAddJobExpect;

  @NonNull
  public final ImageView btnAddJobExperience;

  /**
   * The only field typed as a Button. Other btn fields are ImageView or LinearLayout, so code that
   * treats them all alike can only rely on methods that View provides.
   */
  @NonNull
  public final Button btnChat;

  @NonNull
  public final ImageView btnEditUserInfo;

  /**
   * The three container fields are LinearLayouts. Code that adds child views at runtime adds them
   * here, and removing children elsewhere in the tree does not affect these references.
   */
  @NonNull
  public final LinearLayout containerEducationExperience;

  @NonNull
  public final LinearLayout containerExpect;

  @NonNull
  public final LinearLayout containerJobExperience;

  @NonNull
  public final ImageView imgCustom;

  /**
   * Declared as ShapeableImageView, unlike imgHead2, which is a plain ImageView. Changing either
   * view's class in the layout requires changing the declared type here and in bind.
   */
  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final LinearLayout layoutAdvantage;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutContactVisible;

  @NonNull
  public final RelativeLayout layoutCustom;

  /**
   * The company and person layouts are separate views with separate ids; nothing in this class
   * links their visibility, so any switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout layoutShowWhenCompany;

  @NonNull
  public final LinearLayout layoutShowWhenPerson;

  @NonNull
  public final LinearLayout layoutState;

  /**
   * A plain ProgressBar reference. Its visibility is whatever the layout declares until a caller
   * changes it.
   */
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Fields ending in 2 are distinct views with their own ids, not aliases of the unnumbered
   * fields. Updating tvAdvantage leaves tvAdvantage2 untouched, and both must be present for bind
   * to succeed.
   */
  @NonNull
  public final TextView tvAdvantage;

  @NonNull
  public final TextView tvAdvantage2;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCity2;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvCurrentState2;

  @NonNull
  public final TextView tvCustomLabel;

  @NonNull
  public final TextView tvLastCompany;

  @NonNull
  public final TextView tvLastJob;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvMajor2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSex2;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYear2;

  /**
   * Stores the already-verified views without checking them again. The parameter order must match
   * the argument order of the single call in bind, and because many parameters share a type, a
   * swapped pair would still compile.
   */
  private ActivityBriefOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull LinearLayout btnAddCustomImg, @NonNull ImageView btnAddEducationExperience,
      @NonNull ImageView btnAddJobExpect, @NonNull ImageView btnAddJobExperience,
      @NonNull Button btnChat, @NonNull ImageView btnEditUserInfo,
      @NonNull LinearLayout containerEducationExperience, @NonNull LinearLayout containerExpect,
      @NonNull LinearLayout containerJobExperience, @NonNull ImageView imgCustom,
      @NonNull ShapeableImageView imgHead, @NonNull ImageView imgHead2,
      @NonNull LinearLayout layoutAdvantage, @NonNull LinearLayout layoutContact,
      @NonNull LinearLayout layoutContactVisible, @NonNull RelativeLayout layoutCustom,
      @NonNull LinearLayout layoutShowWhenCompany, @NonNull LinearLayout layoutShowWhenPerson,
      @NonNull LinearLayout layoutState, @NonNull ProgressBar loadingBar,
      @NonNull TextView tvAdvantage, @NonNull TextView tvAdvantage2, @NonNull TextView tvAge,
      @NonNull TextView tvAge2, @NonNull TextView tvCity, @NonNull TextView tvCity2,
      @NonNull TextView tvCurrentState, @NonNull TextView tvCurrentState2,
      @NonNull TextView tvCustomLabel, @NonNull TextView tvLastCompany, @NonNull TextView tvLastJob,
      @NonNull TextView tvMail, @NonNull TextView tvMajor, @NonNull TextView tvMajor2,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvPhone,
      @NonNull TextView tvSex, @NonNull TextView tvSex2, @NonNull TextView tvWechat,
      @NonNull TextView tvYear, @NonNull TextView tvYear2) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.btnAddCustomImg = btnAddCustomImg;
    this.btnAddEducationExperience = btnAddEducationExperience;
    this.btnAddJobExpect = btnAddJobExpect;
    this.btnAddJobExperience = btnAddJobExperience;
    this.btnChat = btnChat;
    this.btnEditUserInfo = btnEditUserInfo;
    this.containerEducationExperience = containerEducationExperience;
    this.containerExpect = containerExpect;
    this.containerJobExperience = containerJobExperience;
    this.imgCustom = imgCustom;
    this.imgHead = imgHead;
    this.imgHead2 = imgHead2;
    this.layoutAdvantage = layoutAdvantage;
    this.layoutContact = layoutContact;
    this.layoutContactVisible = layoutContactVisible;
    this.layoutCustom = layoutCustom;
    this.layoutShowWhenCompany = layoutShowWhenCompany;
    this.layoutShowWhenPerson = layoutShowWhenPerson;
    this.layoutState = layoutState;
    this.loadingBar = loadingBar;
    this.tvAdvantage = tvAdvantage;
    this.tvAdvantage2 = tvAdvantage2;
    this.tvAge = tvAge;
    this.tvAge2 = tvAge2;
    this.tvCity = tvCity;
    this.tvCity2 = tvCity2;
    this.tvCurrentState = tvCurrentState;
    this.tvCurrentState2 = tvCurrentState2;
    this.tvCustomLabel = tvCustomLabel;
    this.tvLastCompany = tvLastCompany;
    this.tvLastJob = tvLastJob;
    this.tvMail = tvMail;
    this.tvMajor = tvMajor;
    this.tvMajor2 = tvMajor2;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSex2 = tvSex2;
    this.tvWechat = tvWechat;
    this.tvYear = tvYear;
    this.tvYear2 = tvYear2;
  }

  /**
   * Returns the LinearLayout that bind received, which is the outermost view of the inflated
   * layout and the one an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file have no parent
   * to resolve against, and the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityBriefOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only to build the root's layout parameters. Attaching, if
   * requested, happens afterwards with addView rather than inside the inflater call.
   */
  @NonNull
  public static ActivityBriefOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root itself. With true, LayoutInflater would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_brief_online, parent, false);
    // The view is attached before binding, so a NullPointerException from bind leaves it already
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the same bind path, so a view tree built here meets exactly the
    // same presence checks as one passed to bind directly.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one id. The first null result breaks out
   * of the labeled block with id still holding that missing id, so the error always names the
   * earliest missing view in the order below, even when several are missing.
   */
  @NonNull
  public static ActivityBriefOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Any code that falls through to the end of this block reaches the throw below. The only
    // successful exit is the return at its end.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it already names the view that
      // was not found.
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.btn_add_custom_img;
      LinearLayout btnAddCustomImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomImg == null) {
        break missingId;
      }

      id = R.id.btn_add_education_experience;
      ImageView btnAddEducationExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEducationExperience == null) {
        break missingId;
      }

      id = R.id.btn_add_job_expect;
      ImageView btnAddJobExpect = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJobExpect == null) {
        break missingId;
      }

      id = R.id.btn_add_job_experience;
      ImageView btnAddJobExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJobExperience == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_edit_user_info;
      ImageView btnEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditUserInfo == null) {
        break missingId;
      }

      id = R.id.container_education_experience;
      LinearLayout containerEducationExperience = ViewBindings.findChildViewById(rootView, id);
      if (containerEducationExperience == null) {
        break missingId;
      }

      id = R.id.container_expect;
      LinearLayout containerExpect = ViewBindings.findChildViewById(rootView, id);
      if (containerExpect == null) {
        break missingId;
      }

      id = R.id.container_job_experience;
      LinearLayout containerJobExperience = ViewBindings.findChildViewById(rootView, id);
      if (containerJobExperience == null) {
        break missingId;
      }

      id = R.id.img_custom;
      ImageView imgCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgCustom == null) {
        break missingId;
      }

      id = R.id.img_head;
      // If the view with this id is a plain ImageView rather than a ShapeableImageView, the
      // assignment here throws a ClassCastException instead of taking the missing-view path.
      ShapeableImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head2;
      ImageView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.layout_advantage;
      LinearLayout layoutAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvantage == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_contact_visible;
      LinearLayout layoutContactVisible = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactVisible == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      RelativeLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_show_when_company;
      LinearLayout layoutShowWhenCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowWhenCompany == null) {
        break missingId;
      }

      id = R.id.layout_show_when_person;
      LinearLayout layoutShowWhenPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowWhenPerson == null) {
        break missingId;
      }

      id = R.id.layout_state;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_advantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_advantage2;
      TextView tvAdvantage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage2 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age2;
      TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city2;
      TextView tvCity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity2 == null) {
        break missingId;
      }

      id = R.id.tv_current_state;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tv_current_state2;
      TextView tvCurrentState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState2 == null) {
        break missingId;
      }

      id = R.id.tv_custom_label;
      TextView tvCustomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_company;
      TextView tvLastCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCompany == null) {
        break missingId;
      }

      id = R.id.tv_last_job;
      TextView tvLastJob = ViewBindings.findChildViewById(rootView, id);
      if (tvLastJob == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_major2;
      TextView tvMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex2;
      TextView tvSex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSex2 == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // This is the last lookup, so the error message names img_head2 only when tv_year2 and every
      // id before it in this order were found.
      id = R.id.tv_year2;
      TextView tvYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout is a precondition of bind. Passing any other root type
      // throws a ClassCastException here, after all lookups have succeeded.
      return new ActivityBriefOnlineBinding((LinearLayout) rootView, arrow1, arrow2, arrow3,
          btnAddCustomImg, btnAddEducationExperience, btnAddJobExpect, btnAddJobExperience, btnChat,
          btnEditUserInfo, containerEducationExperience, containerExpect, containerJobExperience,
          imgCustom, imgHead, imgHead2, layoutAdvantage, layoutContact, layoutContactVisible,
          layoutCustom, layoutShowWhenCompany, layoutShowWhenPerson, layoutState, loadingBar,
          tvAdvantage, tvAdvantage2, tvAge, tvAge2, tvCity, tvCity2, tvCurrentState,
          tvCurrentState2, tvCustomLabel, tvLastCompany, tvLastJob, tvMail, tvMajor, tvMajor2,
          tvName, tvName2, tvPhone, tvSex, tvSex2, tvWechat, tvYear, tvYear2);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, so the message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers of inflate and bind are not
    // forced to handle it. A layout that lacks any required id therefore fails fast at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
