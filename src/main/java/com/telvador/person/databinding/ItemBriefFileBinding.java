/*
 * Binds the item_brief_file layout: a LinearLayout root with a delete ImageView and three
 * TextViews. inflate builds the layout and passes its root to bind, which checks each required
 * child by id and throws a NullPointerException naming the first absent one.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class ItemBriefFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Although its name suggests an image, imgFile is declared a TextView, and bind requires the
   * img_file view to be one.
   */
  @NonNull
  public final TextView imgFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSizeAndTime;

  private ItemBriefFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView imgFile, @NonNull TextView tvName, @NonNull TextView tvSizeAndTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgFile = imgFile;
    this.tvName = tvName;
    this.tvSizeAndTime = tvSizeAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBriefFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBriefFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.item_brief_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBriefFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in declared order and stop at the first null, so only that one id is reported
    // even if later views are also absent.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_file;
      TextView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size_and_time;
      TextView tvSizeAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeAndTime == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemBriefFileBinding((LinearLayout) rootView, btnDelete, imgFile, tvName,
          tvSizeAndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
