/*
 * Binds the activity_sign_online layout: a LinearLayout root plus thirteen child views of mixed
 * types. These are an ImageView, a ProgressBar, a nested LinearLayout and ten TextViews. inflate
 * builds the view tree and hands it to bind, and bind can also be called on a tree built
 * elsewhere. Either way, an instance exists only if every child is found. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class ActivitySignOnlineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddPermissionBook;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView download;

  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final ProgressBar loadingBar2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivitySignOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddPermissionBook, @NonNull TextView btnConfirm,
      @NonNull TextView download, @NonNull LinearLayout layoutProtocol,
      @NonNull ProgressBar loadingBar2, @NonNull TextView tvCount, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileType, @NonNull TextView tvNotice,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnAddPermissionBook = btnAddPermissionBook;
    this.btnConfirm = btnConfirm;
    this.download = download;
    this.layoutProtocol = layoutProtocol;
    this.loadingBar2 = loadingBar2;
    this.tvCount = tvCount;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvNotice = tvNotice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root unattached so that attachment happens once, below.
    View root = inflater.inflate(R.layout.activity_sign_online, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the labelled block lets any failed lookup jump straight to
    // the error code below with id left at the missing view's id. For example, if tv_file_size is
    // absent, id equals R.id.tv_file_size and the later lookups are skipped.
    missingId: {
      id = R.id.btn_add_permission_book;
      ImageView btnAddPermissionBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPermissionBook == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      // The generic lookup takes its type from this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than returning null.
      LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.loading_bar2;
      ProgressBar loadingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // All thirteen children were found, so the constructor receives no null. The root cast
      // throws ClassCastException if the view is not a LinearLayout.
      return new ActivitySignOnlineBinding((LinearLayout) rootView, btnAddPermissionBook,
          btnConfirm, download, layoutProtocol, loadingBar2, tvCount, tvFileName, tvFileSize,
          tvFileType, tvNotice, tvOrderNumber, tvOrderTime, tvServiceName);
    }
    // getResourceName turns the numeric id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so callers see the layout mismatch at bind
    // time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
