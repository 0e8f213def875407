/*
 * Binds the activity_job_keyword layout, whose root is a LinearLayout, to typed fields for a save
 * button, two ChangeLineLinearLayout containers and a RecyclerView. inflate builds the tree and
 * passes its root to bind, which looks up the four ids in field order and either constructs the
 * binding or throws, naming the first missing id.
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

public final class ActivityJobKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ChangeLineLinearLayout layoutCustom;

  @NonNull
  public final ChangeLineLinearLayout layoutSelect;

  @NonNull
  public final RecyclerView rv;

  private ActivityJobKeywordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ChangeLineLinearLayout layoutCustom, @NonNull ChangeLineLinearLayout layoutSelect,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutCustom = layoutCustom;
    this.layoutSelect = layoutSelect;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_keyword, parent, false);
    // A null parent with attachToParent true fails at this addView call, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      // layout_custom and layout_select have the same declared type, so swapping their ids in the
      // layout would bind without error but with the two fields reversed.
      ChangeLineLinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_select;
      ChangeLineLinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      // Last lookup; if rv is missing, id stays R.id.rv and the message names it.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root of the tree has
      // another type, even with all four children found.
      return new ActivityJobKeywordBinding((LinearLayout) rootView, btnSave, layoutCustom,
          layoutSelect, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
