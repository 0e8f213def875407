/*
 * Binds the activity_file_pick layout, a LinearLayout root with one required RecyclerView under
 * the ID rv. Both inflate overloads lead to bind, which returns a binding when rv is found and
 * otherwise throws, naming rv.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityFilePickBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only view held besides the root; bind puts no adapter on it.
   */
  public final RecyclerView rv;

  private ActivityFilePickBinding(LinearLayout rootView, RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFilePickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFilePickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so addView below does the attaching and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFilePickBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or bind throws
      // ClassCastException.
      return new ActivityFilePickBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
