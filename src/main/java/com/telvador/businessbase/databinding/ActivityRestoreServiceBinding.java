/*
 * Gives typed access to the EmptyView, SwipeRefreshLayout and RecyclerView of
 * activity_restore_service, under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks up emptyView, layout_refresh and rv in that order. The binding exists only
 * when all three are found; otherwise a NullPointerException names the first one missing.
 */
package com.telvador.businessbase.databinding;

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

import com.telvador.businessbase.R;
import com.telvador.businessbase.ui.EmptyView;

/**
 * Binding for activity_restore_service: the views of that layout that have an id.
 */
public final class ActivityRestoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes views that bind has already found, so callers cannot construct a binding with null
   * views.
   */
  private ActivityRestoreServiceBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is searched, not inflated, so it can be the tree from inflate or any tree built from
   * the same layout.
   */
  @NonNull
  public static ActivityRestoreServiceBinding bind(@NonNull View rootView) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // All three ids resolved; the cast requires a LinearLayout root or throws
      // ClassCastException.
      return new ActivityRestoreServiceBinding((LinearLayout) rootView, emptyView, layoutRefresh, rv);
    }
    // Example: if emptyView and layout_refresh exist but rv does not, id was last set to R.id.rv,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
