/*
 * Binds the selectable variant of the expect list: the same label, RecyclerView and add button as
 * the plain list, plus a submit button, under a LinearLayout root. bind checks the four ids in
 * order and throws with the name of the first one missing. Both inflate overloads funnel into
 * bind.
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

/**
 * Binding for activity_expect_list_select: the views of that layout that have an id.
 */
public final class ActivityExpectListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView btnAdd;

  /**
   * The only field this binding has beyond the plain list binding, so this layout must give the
   * submit button the id btn_submit.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private ActivityExpectListSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull RecyclerView rv, @NonNull TextView btnAdd, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.rv = rv;
    this.btnAdd = btnAdd;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpectListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpectListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; the optional addView below does the attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expect_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpectListSelectBinding bind(@NonNull View rootView) {
    int id;
    // If btn_submit is missing, the first three lookups succeed, id is left at R.id.btn_submit,
    // and the throw names it.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityExpectListSelectBinding((LinearLayout) rootView, tvLabel, rv, btnAdd, btnSubmit);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
