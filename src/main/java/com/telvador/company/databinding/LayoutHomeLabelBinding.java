/*
 * Wraps a home-label layout, a LinearLayout holding four TextViews, so callers reach each view
 * through a final field instead of repeated lookups. Both inflate overloads lead into bind, which
 * can also be used on a view inflated elsewhere. bind looks up the four children in a fixed order
 * and builds the instance through the private constructor. A missing child stops it with an
 * exception naming that resource ID, so a returned binding has every field set.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class LayoutHomeLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFinance;

  @NonNull
  public final TextView itemLaw;

  @NonNull
  public final TextView itemPerk;

  @NonNull
  public final TextView itemPolicy;

  /**
   * Holds the same LinearLayout as rootView and getRoot(), because bind passes the one cast root
   * view into both parameters.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private LayoutHomeLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFinance,
      @NonNull TextView itemLaw, @NonNull TextView itemPerk, @NonNull TextView itemPolicy,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemFinance = itemFinance;
    this.itemLaw = itemLaw;
    this.itemPerk = itemPerk;
    this.itemPolicy = itemPolicy;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent's type, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_home_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The break skips the return and leaves id at the last ID tried; if item_law is missing, id
    // holds R.id.item_law and the message names that view.
    missingId: {
      id = R.id.item_finance;
      TextView itemFinance = ViewBindings.findChildViewById(rootView, id);
      if (itemFinance == null) {
        break missingId;
      }

      id = R.id.item_law;
      TextView itemLaw = ViewBindings.findChildViewById(rootView, id);
      if (itemLaw == null) {
        break missingId;
      }

      id = R.id.item_perk;
      TextView itemPerk = ViewBindings.findChildViewById(rootView, id);
      if (itemPerk == null) {
        break missingId;
      }

      id = R.id.item_policy;
      TextView itemPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPolicy == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new LayoutHomeLabelBinding((LinearLayout) rootView, itemFinance, itemLaw, itemPerk,
          itemPolicy, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
