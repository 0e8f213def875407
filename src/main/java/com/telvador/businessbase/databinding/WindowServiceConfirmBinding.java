/*
 * Binds the views of the window_service_confirm layout to typed final fields so callers can reach
 * its twelve child views without looking them up. Control always ends in bind: both inflate
 * overloads inflate the layout and pass its root to bind, or a caller hands bind a view already
 * inflated from that layout. bind looks up every child id in a fixed order and calls the private
 * constructor only after all of them are found. If an id is absent, nothing is built and a
 * NullPointerException names the first missing id.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Each instance pairs one root view with the children found under it, and no field is reassigned
 * afterwards.
 */
public final class WindowServiceConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final ScrollView layoutAttr;

  @NonNull
  public final LinearLayout layoutAttrContainer;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceName;

  private WindowServiceConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull ImageView btnClose, @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull EditText edtCount, @NonNull ScrollView layoutAttr,
      @NonNull LinearLayout layoutAttrContainer, @NonNull ImageView serviceImg,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPeriod, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.edtCount = edtCount;
    this.layoutAttr = layoutAttr;
    this.layoutAttrContainer = layoutAttrContainer;
    this.serviceImg = serviceImg;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowServiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowServiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can still build layout
    // params from it. It also makes inflate return the layout's own root instead of the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.window_service_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A root that has just been inflated from the layout goes through the same checks as one
    // handed in from outside.
    return bind(root);
  }

  @NonNull
  public static WindowServiceConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The order of the lookups decides which id gets reported. For example, if both btn_buy and
      // tv_price are absent, the loop breaks at btn_buy and only that name reaches the exception.
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edt_count;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.layout_attr;
      ScrollView layoutAttr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttr == null) {
        break missingId;
      }

      id = R.id.layout_attr_container;
      LinearLayout layoutAttrContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttrContainer == null) {
        break missingId;
      }

      id = R.id.service_img;
      ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The cast runs only after all twelve children are found. A root that is not a LinearLayout
      // still fails here, with a ClassCastException, even when every child exists.
      return new WindowServiceConfirmBinding((LinearLayout) rootView, btnBuy, btnClose, btnMinus,
          btnPlus, edtCount, layoutAttr, layoutAttrContainer, serviceImg, tvOriginalPrice, tvPeriod,
          tvPrice, tvServiceName);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // package:type/entry string, so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
