/*
 * Binds the dialog_edit_line layout, a LinearLayout root holding one EditText and three TextViews,
 * to final fields. Inflating goes through bind, which resolves the four child ids in turn and
 * throws for the first one it cannot find, so a returned binding always has every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class DialogEditLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; instances come only from bind, after all four lookups have returned
   * non-null views.
   */
  private DialogEditLineBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull TextView tvAgree, @NonNull TextView tvDeny, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.tvAgree = tvAgree;
    this.tvDeny = tvDeny;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here with attach false keeps its layout params while still returning the
    // inflated view, which is what bind must receive as its root.
    View root = inflater.inflate(R.layout.dialog_edit_line, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is edt_content, tv_agree, tv_deny, tv_title; with both tv_agree and tv_title
      // missing, only tv_agree is reported.
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      // findChildViewById searches beneath rootView, so these ids must belong to descendants of
      // the dialog's root.
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new DialogEditLineBinding((LinearLayout) rootView, edtContent, tvAgree, tvDeny,
          tvTitle);
    }
    // The int id is turned into its resource name so the exception says which layout element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
