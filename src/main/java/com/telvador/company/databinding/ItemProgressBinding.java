/*
 * Binds the item_progress layout, whose root is a RelativeLayout holding seven views: text labels,
 * two clickable TextViews, an icon, a content container and a plain View. inflate builds the tree
 * and then calls bind, which resolves every view by id before constructing the binding. It throws
 * a NullPointerException naming the first id it cannot find, so a returned binding has no null
 * field.
 */
package com.telvador.company.databinding;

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

import com.telvador.company.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Held as a plain View, so whatever view class the layout uses for this id satisfies the lookup
   * with no ClassCastException possible.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDetail,
      @NonNull TextView btnPay, @NonNull ImageView icon, @NonNull LinearLayout layoutContent,
      @NonNull View line, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnPay = btnPay;
    this.icon = icon;
    this.layoutContent = layoutContent;
    this.line = line;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RelativeLayout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    // With a null parent and a true flag this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which id is reported; for example, if btn_detail and btn_pay are
    // found but icon is not, id stays R.id.icon and the later lookups are skipped.
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      // The result goes into a View variable, so only the null check can fail for this id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProgressBinding((RelativeLayout) rootView, btnDetail, btnPay, icon,
          layoutContent, line, tvLabel, tvTitle);
    }
    // The name of the missing id comes from the root's resources, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
