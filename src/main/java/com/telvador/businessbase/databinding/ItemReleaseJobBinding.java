/*
 * Binds the item_release_job layout, a RelativeLayout root with fifteen required descendants: a
 * plain View, three LinearLayouts and eleven TextViews. Inflation goes through the two inflate
 * overloads into bind, which checks the ids one after another in a fixed order and stops at the
 * first one not found. Only the first missing view is therefore reported, even when several are
 * absent. All fields are final and set once in the private constructor, so a binding stays tied to
 * the single tree it was made from.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemReleaseJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it, and the lookup accepts any
   * widget carrying this id.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final TextView labelNewBee;

  /**
   * layoutContent, layoutFail and layoutIng are three containers looked up independently. Nothing
   * here changes their visibility or contents, so any switching between them is done by the holder
   * of this binding.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final LinearLayout layoutIng;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommunicated;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSeeMe;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order must match the call in bind, since the root and all fifteen children are
   * passed positionally. Several share the TextView type, so a swap would compile but wire the
   * wrong views.
   */
  private ItemReleaseJobBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull TextView labelNewBee, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutFail, @NonNull LinearLayout layoutIng,
      @NonNull TextView tvAddress, @NonNull TextView tvCommunicated, @NonNull TextView tvMajor,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvReceived,
      @NonNull TextView tvSalary, @NonNull TextView tvSeeMe, @NonNull TextView tvType,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cover = cover;
    this.labelNewBee = labelNewBee;
    this.layoutContent = layoutContent;
    this.layoutFail = layoutFail;
    this.layoutIng = layoutIng;
    this.tvAddress = tvAddress;
    this.tvCommunicated = tvCommunicated;
    this.tvMajor = tvMajor;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvReceived = tvReceived;
    this.tvSalary = tvSalary;
    this.tvSeeMe = tvSeeMe;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated RelativeLayout as the return value while still letting
    // parent supply layout params. The view is attached separately, only on request.
    View root = inflater.inflate(R.layout.item_release_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseJobBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both tv_salary and tv_year are missing, the
    // block breaks at tv_salary and the exception names that id.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.label_new_bee;
      TextView labelNewBee = ViewBindings.findChildViewById(rootView, id);
      if (labelNewBee == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.layout_ing;
      LinearLayout layoutIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutIng == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_communicated;
      TextView tvCommunicated = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicated == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_see_me;
      TextView tvSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMe == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemReleaseJobBinding((RelativeLayout) rootView, cover, labelNewBee, layoutContent,
          layoutFail, layoutIng, tvAddress, tvCommunicated, tvMajor, tvName, tvReason, tvReceived,
          tvSalary, tvSeeMe, tvType, tvYear);
    }
    // getResourceName turns the stored id into its full resource name. That name is appended to
    // the message so the failing view can be identified without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
