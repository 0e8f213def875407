/*
 * Gives typed access to the six id'd views of activity_all_industry, among them a RecyclerView and
 * a ChangeLineLinearLayout. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on a tree they already have. bind resolves ids in field order
 * and returns only once all are found, so the public fields are never null. Otherwise it throws,
 * naming the first missing id.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;
import com.telvador.businessbase.widget.ChangeLineLinearLayout;

/**
 * Binding for activity_all_industry: the views of that layout that have an id.
 */
public final class ActivityAllIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMulti;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ChangeLineLinearLayout layoutContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only reachable from bind, which passes views it has already checked against null.
   */
  private ActivityAllIndustryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMulti, @NonNull TextView tvCount, @NonNull ChangeLineLinearLayout layoutContent, @NonNull RecyclerView rv, @NonNull TextView btnClear, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.layoutMulti = layoutMulti;
    this.tvCount = tvCount;
    this.layoutContent = layoutContent;
    this.rv = rv;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllIndustryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the throw
    // below. id keeps the value set just before the failed lookup.
    missingId: {
      id = R.id.layout_multi;
      LinearLayout layoutMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ChangeLineLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the tree's root to be a
      // LinearLayout.
      return new ActivityAllIndustryBinding((LinearLayout) rootView, layoutMulti, tvCount, layoutContent, rv, btnClear, btnConfirm);
    }
    // Example: with layout_multi and tv_count present but layout_content absent, id is
    // R.id.layout_content, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
