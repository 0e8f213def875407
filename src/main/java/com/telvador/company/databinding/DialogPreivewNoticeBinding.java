/*
 * Binds the dialog_preivew_notice layout, a LinearLayout root with three TextViews, and gives
 * direct field access to them. Both inflate methods end in bind. bind looks up each child and
 * either builds the binding or throws, naming the first missing id.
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

public final class DialogPreivewNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  private DialogPreivewNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownload, @NonNull TextView tvPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreivewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, so the root's layout params are left to whoever adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreivewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; if it is asked for, the addView below does it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preivew_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreivewNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still names the absent view. If tv_preview
    // is missing, tv_title is never looked up and tv_preview is reported.
    missingId: {
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogPreivewNoticeBinding((LinearLayout) rootView, tvDownload, tvPreview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
