/*
 * Gives callers typed references to the 34 child views of the fragment_person_me layout, so they
 * use fields instead of doing their own id lookups. Both inflate overloads build the layout from
 * resources and pass its root to bind. bind looks up each required child by id and stores them
 * through the private constructor into final fields. If any child is absent, bind throws a
 * NullPointerException that names the first absent id. getRoot returns the same LinearLayout that
 * bind received, so the fields and the root always belong to one inflated tree.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.person.R;

public final class FragmentPersonMeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private and handed out only through getRoot, which keeps
   * its LinearLayout type for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so each one refers to a
   * view of the tree given to bind for the whole life of this binding.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final LinearLayout btnBriefFile;

  @NonNull
  public final LinearLayout btnBriefOnline;

  @NonNull
  public final LinearLayout btnCanceled;

  @NonNull
  public final LinearLayout btnCommunicate;

  @NonNull
  public final LinearLayout btnJobLike;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final LinearLayout btnSeen;

  @NonNull
  public final LinearLayout btnSend;

  /**
   * btnServant and btnSetting are ImageViews, unlike the LinearLayout fields around them. Code
   * that handles these fields together has to go through a common supertype such as View.
   */
  @NonNull
  public final ImageView btnServant;

  @NonNull
  public final LinearLayout btnServiceRestore;

  @NonNull
  public final LinearLayout btnServiceWait;

  @NonNull
  public final LinearLayout btnServicing;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final LinearLayout layoutPointContainer;

  /**
   * The SwipeRefreshLayout is held like any other child. This class sets up no refresh listener or
   * indicator on it, so any such behaviour must be wired by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutUserInfo;

  /**
   * The tv fields are plain TextViews. This class only finds them and never sets their text, so
   * they show whatever the layout declares until a caller changes them.
   */
  @NonNull
  public final TextView tvCanceledCount;

  @NonNull
  public final TextView tvCommunicate;

  @NonNull
  public final TextView tvHaveSend;

  @NonNull
  public final TextView tvJobRestore;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvPayWaitCount;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSeenMe;

  @NonNull
  public final TextView tvServiceWaitCount;

  @NonNull
  public final TextView tvServicingCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * ShapeableImageView comes from the Material Components library. The layout's user_img element
   * must be that type or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView userImg;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null.
   * It stores each reference as given and does no further work.
   */
  private FragmentPersonMeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull LinearLayout btnBriefFile, @NonNull LinearLayout btnBriefOnline,
      @NonNull LinearLayout btnCanceled, @NonNull LinearLayout btnCommunicate,
      @NonNull LinearLayout btnJobLike, @NonNull LinearLayout btnOther,
      @NonNull LinearLayout btnPay, @NonNull LinearLayout btnRestore,
      @NonNull LinearLayout btnSeen, @NonNull LinearLayout btnSend, @NonNull ImageView btnServant,
      @NonNull LinearLayout btnServiceRestore, @NonNull LinearLayout btnServiceWait,
      @NonNull LinearLayout btnServicing, @NonNull ImageView btnSetting,
      @NonNull LinearLayout layoutPoint, @NonNull LinearLayout layoutPointContainer,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout layoutUserInfo,
      @NonNull TextView tvCanceledCount, @NonNull TextView tvCommunicate,
      @NonNull TextView tvHaveSend, @NonNull TextView tvJobRestore, @NonNull TextView tvOtherCount,
      @NonNull TextView tvPayWaitCount, @NonNull TextView tvPoint, @NonNull TextView tvSeenMe,
      @NonNull TextView tvServiceWaitCount, @NonNull TextView tvServicingCount,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull ShapeableImageView userImg) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBriefFile = btnBriefFile;
    this.btnBriefOnline = btnBriefOnline;
    this.btnCanceled = btnCanceled;
    this.btnCommunicate = btnCommunicate;
    this.btnJobLike = btnJobLike;
    this.btnOther = btnOther;
    this.btnPay = btnPay;
    this.btnRestore = btnRestore;
    this.btnSeen = btnSeen;
    this.btnSend = btnSend;
    this.btnServant = btnServant;
    this.btnServiceRestore = btnServiceRestore;
    this.btnServiceWait = btnServiceWait;
    this.btnServicing = btnServicing;
    this.btnSetting = btnSetting;
    this.layoutPoint = layoutPoint;
    this.layoutPointContainer = layoutPointContainer;
    this.layoutRefresh = layoutRefresh;
    this.layoutUserInfo = layoutUserInfo;
    this.tvCanceledCount = tvCanceledCount;
    this.tvCommunicate = tvCommunicate;
    this.tvHaveSend = tvHaveSend;
    this.tvJobRestore = tvJobRestore;
    this.tvOtherCount = tvOtherCount;
    this.tvPayWaitCount = tvPayWaitCount;
    this.tvPoint = tvPoint;
    this.tvSeenMe = tvSeenMe;
    this.tvServiceWaitCount = tvServiceWaitCount;
    this.tvServicingCount = tvServicingCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind. After inflate, that is the freshly inflated layout root,
    // never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentPersonMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. Attaching is done by hand afterwards because inflating with
    // attachToRoot true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_person_me, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and externally supplied roots go through the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. The block ends in a
    // return, so execution reaches the code after it only through a break.
    missingId: {
      id = R.id.btn_all;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException here instead of breaking to
      // the missing-id report.
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. For example, if both
      // btn_brief_file and tv_title are absent, id holds R.id.btn_brief_file when the block is
      // left, and only that name is reported.
      id = R.id.btn_brief_file;
      LinearLayout btnBriefFile = ViewBindings.findChildViewById(rootView, id);
      if (btnBriefFile == null) {
        break missingId;
      }

      id = R.id.btn_brief_online;
      LinearLayout btnBriefOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnBriefOnline == null) {
        break missingId;
      }

      id = R.id.btn_canceled;
      LinearLayout btnCanceled = ViewBindings.findChildViewById(rootView, id);
      if (btnCanceled == null) {
        break missingId;
      }

      id = R.id.btn_communicate;
      LinearLayout btnCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunicate == null) {
        break missingId;
      }

      id = R.id.btn_job_like;
      LinearLayout btnJobLike = ViewBindings.findChildViewById(rootView, id);
      if (btnJobLike == null) {
        break missingId;
      }

      id = R.id.btn_other;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      LinearLayout btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_seen;
      LinearLayout btnSeen = ViewBindings.findChildViewById(rootView, id);
      if (btnSeen == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_servant;
      ImageView btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      id = R.id.btn_service_restore;
      LinearLayout btnServiceRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceRestore == null) {
        break missingId;
      }

      id = R.id.btn_service_wait;
      LinearLayout btnServiceWait = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceWait == null) {
        break missingId;
      }

      id = R.id.btn_servicing;
      LinearLayout btnServicing = ViewBindings.findChildViewById(rootView, id);
      if (btnServicing == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_point_container;
      LinearLayout layoutPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointContainer == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // The lookup searches by id through rootView's child subtrees, so views nested inside this
      // SwipeRefreshLayout are found the same way as direct children.
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_canceled_count;
      TextView tvCanceledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceledCount == null) {
        break missingId;
      }

      id = R.id.tv_communicate;
      TextView tvCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicate == null) {
        break missingId;
      }

      id = R.id.tv_have_send;
      TextView tvHaveSend = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveSend == null) {
        break missingId;
      }

      id = R.id.tv_job_restore;
      TextView tvJobRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRestore == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      TextView tvOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_wait_count;
      TextView tvPayWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWaitCount == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_seen_me;
      TextView tvSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenMe == null) {
        break missingId;
      }

      id = R.id.tv_service_wait_count;
      TextView tvServiceWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWaitCount == null) {
        break missingId;
      }

      id = R.id.tv_servicing_count;
      TextView tvServicingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServicingCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.user_img;
      // Last required lookup. Reaching the return below means all 34 child views were found.
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentPersonMeBinding((LinearLayout) rootView, btnAll, btnBriefFile,
          btnBriefOnline, btnCanceled, btnCommunicate, btnJobLike, btnOther, btnPay, btnRestore,
          btnSeen, btnSend, btnServant, btnServiceRestore, btnServiceWait, btnServicing, btnSetting,
          layoutPoint, layoutPointContainer, layoutRefresh, layoutUserInfo, tvCanceledCount,
          tvCommunicate, tvHaveSend, tvJobRestore, tvOtherCount, tvPayWaitCount, tvPoint, tvSeenMe,
          tvServiceWaitCount, tvServicingCount, tvTitle, tvUserName, tvUserPhone, userImg);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, in
    // keeping with the NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
