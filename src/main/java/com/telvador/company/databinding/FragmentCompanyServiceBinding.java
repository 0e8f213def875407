/*
 * Binds the fragment_company_service layout: a LinearLayout holding a refresh container, two
 * RecyclerViews and two included layouts, whose own bindings are nested in this one. inflate
 * builds the tree and hands its root to bind. bind finds each required child by id, wraps the two
 * included roots with their own bind methods, and throws a NullPointerException naming the first
 * id it cannot find.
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

import com.telvador.businessbase.databinding.LayoutSearchBinding;
import com.telvador.businessbase.databinding.LayoutToolbarBinding;
import com.telvador.company.R;

public final class FragmentCompanyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * Binding of the included search layout; the views inside that include are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutSearchBinding search;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentCompanyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rvChild,
      @NonNull RecyclerView rvParent, @NonNull LayoutSearchBinding search,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rvChild = rvChild;
    this.rvParent = rvParent;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that root is the layout's own top view; the parent only
    // supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_company_service, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource about to be searched, so after a break it names the first
    // missing view, checked in the order refresh container, child list, parent list, search,
    // toolbar.
    missingId: {
      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.search;
      // Looked up as a plain View, because only the root of the included layout carries this id;
      // the nested binding is built from it after the null check.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      LayoutSearchBinding binding_search = LayoutSearchBinding.bind(search);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Here the refresh container is a child found by id, not the root, and the root must be a
      // LinearLayout or the cast throws.
      return new FragmentCompanyServiceBinding((LinearLayout) rootView, layoutRefresh, rvChild,
          rvParent, binding_search, binding_toolbar);
    }
    // getResourceName gives the package:id/entry form, so the message says which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
