/*
 * Wraps activity_job_list, exposing the filter text view, the job container and the RecyclerView
 * as typed fields. inflate produces the view tree and hands it to bind. bind checks btn_filter,
 * then layout_job_container, then rv, and wraps them with the root only when all three exist. A
 * missing view ends in a NullPointerException naming its id rather than leaving a null field, so
 * the non-null fields can be used without checks.
 */
package com.telvador.person.databinding;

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

import com.telvador.person.R;

public final class ActivityJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final LinearLayout layoutJobContainer;

  @NonNull
  public final RecyclerView rv;

  private ActivityJobListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFilter,
      @NonNull LinearLayout layoutJobContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.layoutJobContainer = layoutJobContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only provides layout parameters; attaching is left to addView below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      // Check order decides which id is reported: if btn_filter and rv are both absent, the
      // exception names btn_filter because the block is left at the first gap.
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layout_job_container;
      LinearLayout layoutJobContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ActivityJobListBinding((LinearLayout) rootView, btnFilter, layoutJobContainer, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
