/*
 * Gives typed access to the eight id'd views of activity_refund_reason under a LinearLayout root:
 * text views, two EditTexts, a RecyclerView and a LinearLayout container. Callers inflate the
 * layout through inflate, which hands the tree to bind, or they bind an existing tree directly.
 * bind checks each id in the order the fields are declared and constructs the object only after
 * all eight are found, so an instance never holds a null view. On the first absent id it stops and
 * throws a NullPointerException naming that id.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for activity_refund_reason: the views of that layout that have an id.
 */
public final class ActivityRefundReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Private. The argument order here must match the order in which bind passes its locals, because
   * several parameters share the TextView or EditText type and a swap would still compile.
   */
  private ActivityRefundReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutReason, @NonNull TextView tvReason, @NonNull TextView tvPrice, @NonNull EditText edtContent, @NonNull TextView tvCount, @NonNull RecyclerView rv, @NonNull EditText edtPhone, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.layoutReason = layoutReason;
    this.tvReason = tvReason;
    this.tvPrice = tvPrice;
    this.edtContent = edtContent;
    this.tvCount = tvCount;
    this.rv = rv;
    this.edtPhone = edtPhone;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the root is added by
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundReasonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the shared throw below instead of
    // repeating it eight times.
    missingId: {
      id = R.id.layout_reason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views; the root cast requires the tree to
      // start with a LinearLayout.
      return new ActivityRefundReasonBinding((LinearLayout) rootView, layoutReason, tvReason, tvPrice, edtContent, tvCount, rv, edtPhone, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
