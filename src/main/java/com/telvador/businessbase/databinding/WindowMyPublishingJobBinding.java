/*
 * Wraps a window with cancel, title and confirm texts and one RecyclerView, under a LinearLayout
 * root. inflate builds the views and passes the root to bind, and bind alone binds a root inflated
 * elsewhere. Lookups follow field order, and the first absent id ends them with a
 * NullPointerException naming that id, so a returned binding never holds null.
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

/**
 * Binding for window_my_publishing_job: the views of that layout that have an id.
 */
public final class WindowMyPublishingJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this private constructor, once all four views exist.
   */
  private WindowMyPublishingJobBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvTitle, @NonNull TextView btnConfirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
    this.btnConfirm = btnConfirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMyPublishingJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with parent.addView, so a null parent is allowed only with
   * false. The parent still shapes the root's layout params.
   */
  @NonNull
  public static WindowMyPublishingJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_my_publishing_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMyPublishingJobBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // rv is searched among the root's descendants, so a RecyclerView with this id must be inside
      // the root and cannot be the root itself.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new WindowMyPublishingJobBinding((LinearLayout) rootView, btnCancel, tvTitle, btnConfirm, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
