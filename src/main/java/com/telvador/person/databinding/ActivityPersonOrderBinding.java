/*
 * Wraps activity_person_order, giving typed access to an EmptyView, a SwipeRefreshLayout, a
 * TopMenuLayout and a RecyclerView beside the root LinearLayout. bind resolves them in that order,
 * recording each sought id before its lookup so that breaking out of the labelled block reports
 * the right one. The binding is constructed only when all four are found. Otherwise the method
 * ends in a NullPointerException naming the missing resource.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.commonlib.view.widget.TopMenuLayout;
import com.telvador.person.R;
import com.telvador.person.ui.EmptyView;

public final class ActivityPersonOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TopMenuLayout layoutTopMenu;

  @NonNull
  public final RecyclerView rv;

  private ActivityPersonOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull TopMenuLayout layoutTopMenu, @NonNull RecyclerView rv) {
    this.rootView = rootView;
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
  public static ActivityPersonOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attaching happens through addView
    // so root remains the inflated layout.
    View root = inflater.inflate(R.layout.activity_person_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other ids in this layout, this one is camel-case, R.id.emptyView, and the
      // lookup uses that exact name.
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

      // The root must be a LinearLayout for the cast to succeed, and the argument order must match
      // the constructor's parameters.
      return new ActivityPersonOrderBinding((LinearLayout) rootView, emptyView, layoutRefresh,
          layoutTopMenu, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
