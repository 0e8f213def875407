/*
 * Wraps the activity_job_interactive layout so callers reach its refresh container, top menu and
 * RecyclerView as typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The one-argument inflate passes a null parent and
 * does not attach, so the caller must add getRoot() to a window or container itself.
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

public final class ActivityJobInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TopMenuLayout layoutTopMenu;

  @NonNull
  public final RecyclerView rv;

  private ActivityJobInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull TopMenuLayout layoutTopMenu,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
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
  public static ActivityJobInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so parent only supplies
    // layout parameters and root stays the inflated layout itself; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_job_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobInteractiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityJobInteractiveBinding((LinearLayout) rootView, layoutRefresh,
          layoutTopMenu, rv);
    }
    // getResourceName turns the numeric id into its readable resource name; for example, if only
    // rv is absent, id still holds R.id.rv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
