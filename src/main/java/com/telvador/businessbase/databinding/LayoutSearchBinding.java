/*
 * Holds the search layout's root LinearLayout plus its container, text field and delete icon,
 * found once so callers use fields instead of repeated findViewById calls. Both inflate overloads
 * end in bind, which can also be called on a view inflated elsewhere. bind checks the ids in a
 * fixed order and throws on the first one missing, so an instance always has every field set.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for layout_search: the views of that layout that have an id.
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch, @NonNull EditText edtSearch, @NonNull ImageView deleteBtn) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.edtSearch = edtSearch;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so that the root's layout params are built from it.
   * Attaching is done by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      return new LayoutSearchBinding((LinearLayout) rootView, layoutSearch, edtSearch, deleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
