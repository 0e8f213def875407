/*
 * Gives typed access to the seven id'd views of dialog_upgrade under a LinearLayout root: text
 * views, two LinearLayout groups and a ProgressBar. Callers get an instance from inflate, which
 * inflates the layout and calls bind, or from bind on an existing tree. bind resolves each id in
 * order and constructs the binding only when all are present, so fields are never null. The first
 * missing id is named in a NullPointerException.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for dialog_upgrade: the views of that layout that have an id.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, and only bind calls it. Its argument order must follow this parameter list, because
   * tvVersion, tvContent, tvDeny and tvAgree share one type.
   */
  private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull TextView tvContent, @NonNull LinearLayout layoutOperation, @NonNull TextView tvDeny, @NonNull TextView tvAgree, @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.layoutOperation = layoutOperation;
    this.tvDeny = tvDeny;
    this.tvAgree = tvAgree;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks to the same throw, which uses id as last assigned to name the
    // missing view.
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is assigned to ProgressBar, so a view with this id of another type
      // fails with ClassCastException rather than taking the missing-id path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((LinearLayout) rootView, tvVersion, tvContent, layoutOperation, tvDeny, tvAgree, layoutProgress, progressBar);
    }
    // Example: if tv_version through tv_agree exist but layout_progress does not, five lookups
    // pass, the sixth breaks, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
