/*
 * Binds the 17 id-carrying views of a chat layout whose root is a LinearLayout. It does this the
 * same way as the brief-online binding: inflate builds R.layout.activity_chat and passes the
 * result to bind. bind looks each view up in a fixed order and either returns an instance with
 * every field set or throws for the first missing id. The constructor is private and is called
 * only from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Every field is final and non-null once bind returns, so holders of an instance never need null
 * checks on these views.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnBrief;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout btnNoInterest;

  @NonNull
  public final LinearLayout btnPhone;

  /**
   * btnSend and btnSendExtra are TextViews despite the btn prefix, while btnBrief, btnPhone,
   * btnWechat and btnNoInterest are LinearLayouts, so click listeners go on those view types
   * directly.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSendExtra;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout layoutLayoutWork;

  /**
   * The SwipeRefreshLayout and the two RecyclerViews are distinct views with separate ids. bind
   * checks each one separately and fails on whichever comes first in its lookup order.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checking them. The argument order in bind must line up with this
   * parameter list, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnBrief, @NonNull ImageView btnMenu,
      @NonNull LinearLayout btnNoInterest, @NonNull LinearLayout btnPhone,
      @NonNull TextView btnSend, @NonNull TextView btnSendExtra, @NonNull LinearLayout btnWechat,
      @NonNull LinearLayout chatLayout, @NonNull EditText edtContent,
      @NonNull LinearLayout layoutLayoutWork, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvMenu, @NonNull TextView tvBrief,
      @NonNull TextView tvCompany, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrief = btnBrief;
    this.btnMenu = btnMenu;
    this.btnNoInterest = btnNoInterest;
    this.btnPhone = btnPhone;
    this.btnSend = btnSend;
    this.btnSendExtra = btnSendExtra;
    this.btnWechat = btnWechat;
    this.chatLayout = chatLayout;
    this.edtContent = edtContent;
    this.layoutLayoutWork = layoutLayoutWork;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
    this.rvMenu = rvMenu;
    this.tvBrief = tvBrief;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens afterwards with
   * addView when requested, which is also why the inflater receives false.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in declaration order. A null result breaks out of the labeled block carrying
   * that id, so the reported id is the earliest missing one in this order.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_brief;
      LinearLayout btnBrief = ViewBindings.findChildViewById(rootView, id);
      if (btnBrief == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_no_interest;
      LinearLayout btnNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnNoInterest == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_extra;
      TextView btnSendExtra = ViewBindings.findChildViewById(rootView, id);
      if (btnSendExtra == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.layout_layout_work;
      LinearLayout layoutLayoutWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayoutWork == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout. Any other root passes every lookup and then fails
      // here with a ClassCastException.
      return new ActivityChatBinding((LinearLayout) rootView, btnBack, btnBrief, btnMenu,
          btnNoInterest, btnPhone, btnSend, btnSendExtra, btnWechat, chatLayout, edtContent,
          layoutLayoutWork, layoutRefresh, rv, rvMenu, tvBrief, tvCompany, tvTitle);
    }
    // Converts the numeric id to its resource name so the exception text identifies the missing
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
