/*
 * Gives typed access to four views of fragment_message under a LinearLayout root: a search
 * container, an EditText, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and
 * passes it to bind, which resolves layout_search, edt_search, layout_refresh and rv in that
 * order. The binding is constructed only when all four are found; otherwise the first missing id
 * is named in a NullPointerException.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for fragment_message: the views of that layout that have an id.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rv;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch, @NonNull EditText edtSearch, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.edtSearch = edtSearch;
    this.layoutRefresh = layoutRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params. The root is attached only by the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's children and their descendants for the id, so a view can sit
    // at any depth below the root.
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      // All four ids resolved; the cast demands a LinearLayout root.
      return new FragmentMessageBinding((LinearLayout) rootView, layoutSearch, edtSearch, layoutRefresh, rv);
    }
    // Example: if edt_search is missing, the first lookup passes and the second breaks.
    // edt_search's name is reported even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
