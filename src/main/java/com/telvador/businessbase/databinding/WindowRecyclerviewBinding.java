/*
 * Wraps a LinearLayout-rooted window holding an operate container and one RecyclerView. inflate
 * builds the views and passes the root to bind, and bind alone handles roots inflated elsewhere.
 * Both ids must exist below the root, and the first missing one causes a NullPointerException that
 * names it.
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

import com.telvador.businessbase.R;

/**
 * Binding for window_recyclerview: the views of that layout that have an id.
 */
public final class WindowRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOperate;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so only bind constructs it.
   */
  private WindowRecyclerviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOperate, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutOperate = layoutOperate;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params during inflation. attachToParent true
   * then calls addView on it, so it must be non-null.
   */
  @NonNull
  public static WindowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowRecyclerviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, if rv is missing, id is R.id.rv when the block
    // is left.
    int id;
    missingId: {
      id = R.id.layout_operate;
      LinearLayout layoutOperate = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new WindowRecyclerviewBinding((LinearLayout) rootView, layoutOperate, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
