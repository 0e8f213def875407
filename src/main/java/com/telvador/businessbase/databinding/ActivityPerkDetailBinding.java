/*
 * Binds the activity_perk_detail layout's LinearLayout root and its two TextViews. The inflate
 * overloads create the tree and pass it to bind, which finds both views under the root or throws,
 * naming the first one missing.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityPerkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnServant;

  private ActivityPerkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnServant) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnServant = btnServant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the parent only supplies layout
    // parameters, and attaching follows when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_perk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btn_buy is missing, the block exits at once with id still R.id.btn_buy, and btn_servant
    // is never looked up.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_servant;
      TextView btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      return new ActivityPerkDetailBinding((LinearLayout) rootView, btnBuy, btnServant);
    }
    // The message carries the resource name; for example, it ends in ":id/btn_servant" when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
