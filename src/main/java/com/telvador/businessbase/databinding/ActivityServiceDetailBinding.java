/*
 * Gives typed access to the fifteen id'd views of activity_service_detail, all under a
 * LinearLayout root. They include a RelativeLayout, a BannerView, several price and count
 * TextViews, LinearLayout containers and an ImageView. Callers inflate the layout through inflate,
 * which delegates to bind, or call bind on an existing tree. bind looks up each id in field order
 * and creates the binding only after all fifteen are found, so no field of an instance is null.
 * The first absent id ends the lookups with a NullPointerException that carries its resource name.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.commonlib.view.widget.BannerView;
import com.telvador.businessbase.R;

/**
 * Binding for activity_service_detail: the views of that layout that have an id.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvRestoreCount;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final LinearLayout imgsContainer;

  /**
   * Typed as LinearLayout rather than a Button or TextView, so only View and LinearLayout methods
   * are available on it.
   */
  @NonNull
  public final LinearLayout btnServant;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final TextView tvBuy;

  /**
   * Sixteen parameters, many of them TextView. bind must pass its locals in exactly this order,
   * since swapping two TextViews would still compile but bind the wrong views.
   */
  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutBanner, @NonNull BannerView banner, @NonNull TextView tvCount, @NonNull LinearLayout layoutInfo, @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPayCount, @NonNull TextView tvRestoreCount, @NonNull TextView tvDetailLabel, @NonNull LinearLayout imgsContainer, @NonNull LinearLayout btnServant, @NonNull LinearLayout btnRestore, @NonNull ImageView imgRestore, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.banner = banner;
    this.tvCount = tvCount;
    this.layoutInfo = layoutInfo;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayCount = tvPayCount;
    this.tvRestoreCount = tvRestoreCount;
    this.tvDetailLabel = tvDetailLabel;
    this.imgsContainer = imgsContainer;
    this.btnServant = btnServant;
    this.btnRestore = btnRestore;
    this.imgRestore = imgRestore;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only supplies layout params. When attachToParent is
    // true, the root is then added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen sequential lookups share one failure path. Each stores its id first, so a break
    // leaves id on the view that was absent.
    missingId: {
      id = R.id.layout_banner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      // findChildViewById returns a generic type inferred from the target type. A view with id
      // banner of another class therefore fails with ClassCastException at this assignment, not
      // with the missing-id error.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_restore_count;
      TextView tvRestoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.imgs_container;
      LinearLayout imgsContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgsContainer == null) {
        break missingId;
      }

      id = R.id.btn_servant;
      LinearLayout btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      LinearLayout btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.img_restore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires a LinearLayout root.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, layoutBanner, banner, tvCount, layoutInfo, tvTitle, tvPrice, tvOriginalPrice, tvPayCount, tvRestoreCount, tvDetailLabel, imgsContainer, btnServant, btnRestore, imgRestore, tvBuy);
    }
    // Example: if every view up to tv_pay_count exists but tv_restore_count does not, eight
    // lookups succeed and the ninth breaks, so tv_restore_count's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
