/*
 * Wraps the search-result layout: a TopMenuLayout and two RecyclerViews under a LinearLayout root.
 * inflate builds the views from the layout and hands them to bind, and bind alone wraps a root
 * already inflated elsewhere. Lookups run top_menu, rv, then rv2 and stop at the first missing
 * one, throwing with its resource name, so no half-filled binding is returned.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.commonlib.view.widget.TopMenuLayout;
import com.telvador.businessbase.R;

/**
 * Binding for layout_search_result: the views of that layout that have an id.
 */
public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopMenuLayout topMenu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  private LayoutSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TopMenuLayout topMenu, @NonNull RecyclerView rv, @NonNull RecyclerView rv2) {
    this.rootView = rootView;
    this.topMenu = topMenu;
    this.rv = rv;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a parent, because the root is added with parent.addView after it
   * is inflated unattached.
   */
  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // sit below the root.
      id = R.id.top_menu;
      TopMenuLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
      return new LayoutSearchResultBinding((LinearLayout) rootView, topMenu, rv, rv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
