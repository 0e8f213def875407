/*
 * Gives typed access to the views of activity_search under a LinearLayout root: the nested binding
 * of the included search layout, two ChangeLineLinearLayouts and a FrameLayout. inflate builds the
 * tree and calls bind. bind finds the include's root by id, wraps it with
 * LayoutSearchBinding.bind, then resolves the remaining ids in order. An instance is built only
 * when every lookup succeeds, and the first missing id is reported in a NullPointerException.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;
import com.telvador.businessbase.widget.ChangeLineLinearLayout;

/**
 * Binding for activity_search: the views of that layout that have an id.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a LayoutSearchBinding rather than a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final LayoutSearchBinding search;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ChangeLineLinearLayout layoutHistory;

  @NonNull
  public final ChangeLineLinearLayout layoutHot;

  @NonNull
  public final FrameLayout resultLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LayoutSearchBinding search, @NonNull LinearLayout layout_2, @NonNull TextView btnClear, @NonNull ChangeLineLinearLayout layoutHistory, @NonNull ChangeLineLinearLayout layoutHot, @NonNull FrameLayout resultLayout) {
    this.rootView = rootView;
    this.search = search;
    this.layout_2 = layout_2;
    this.btnClear = btnClear;
    this.layoutHistory = layoutHistory;
    this.layoutHot = layoutHot;
    this.resultLayout = resultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search;
      // Fetched as a plain View. Only its presence is checked here before it is handed to
      // LayoutSearchBinding.bind.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by LayoutSearchBinding.bind
      // propagates before layout_2 and later ids are checked, and it does not go through the
      // missingId throw.
      LayoutSearchBinding binding_search = LayoutSearchBinding.bind(search);

      id = R.id.layout_2;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ChangeLineLinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      ChangeLineLinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.result_layout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw search view; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_search, layout_2, btnClear, layoutHistory, layoutHot, resultLayout);
    }
    // Only lookups in this method reach here; id holds the one whose result was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
