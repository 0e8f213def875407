/*
 * Binds the activity_my_send_job layout: a LinearLayout root with five required children, exposed
 * as final public fields, one of them a TextView and one a RecyclerView. The inflate overloads
 * create the tree and feed its root to bind. bind looks up each child by id, in alphabetical order
 * of the id names, and builds the instance only when every lookup succeeds. The first absent child
 * ends the search and is the one named in the thrown exception.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.commonlib.view.widget.TopMenuLayout;
import com.telvador.businessbase.ui.EmptyView;
import com.telvador.company.R;

public final class ActivityMySendJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReleaseNew;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TopMenuLayout layoutTopMenu;

  @NonNull
  public final RecyclerView rv;

  private ActivityMySendJobBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReleaseNew, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull TopMenuLayout layoutTopMenu,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnReleaseNew = btnReleaseNew;
    this.emptyView = emptyView;
    this.layoutRefresh = layoutRefresh;
    this.layoutTopMenu = layoutTopMenu;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySendJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the caller adds
    // getRoot to a container later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySendJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the explicit addView below then attaches, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_my_send_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySendJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if btn_release_new and rv are both absent, the exception
      // names btn_release_new.
      id = R.id.btn_release_new;
      TextView btnReleaseNew = ViewBindings.findChildViewById(rootView, id);
      if (btnReleaseNew == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_top_menu;
      TopMenuLayout layoutTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMenu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityMySendJobBinding((LinearLayout) rootView, btnReleaseNew, emptyView,
          layoutRefresh, layoutTopMenu, rv);
    }
    // id holds the id of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
