/*
 * Wraps the activity_my_order layout in an object whose public fields point at its four required
 * child views. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each child by id and calls the private constructor only after all four are found, so no instance
 * ever holds a null field. A missing child makes bind throw.
 */
package com.telvador.company.databinding;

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
import com.telvador.company.R;
import com.telvador.company.ui.EmptyView;

public final class ActivityMyOrderBinding implements ViewBinding {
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

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull TopMenuLayout layoutTopMenu,
      @NonNull RecyclerView rv) {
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
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, so the root's
    // own layout attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the inflated root itself; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // Reached only when all four lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMyOrderBinding((LinearLayout) rootView, emptyView, layoutRefresh,
          layoutTopMenu, rv);
    }
    // Example: with layout_top_menu absent, id still holds R.id.layout_top_menu, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
