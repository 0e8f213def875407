/*
 * Binds the activity_publish_select layout: a LinearLayout root holding four required LinearLayout
 * children. inflate produces the tree and hands its root to bind. bind finds the four children by
 * id and constructs the binding only when all exist, throwing for the first one missing.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class ActivityPublishSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGraduate;

  @NonNull
  public final LinearLayout layoutNewBee;

  @NonNull
  public final LinearLayout layoutPartTime;

  @NonNull
  public final LinearLayout layoutSocial;

  /**
   * Four parameters of one type follow the root, so their order must match both the fields and the
   * call in bind; a swap would compile silently.
   */
  private ActivityPublishSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGraduate, @NonNull LinearLayout layoutNewBee,
      @NonNull LinearLayout layoutPartTime, @NonNull LinearLayout layoutSocial) {
    this.rootView = rootView;
    this.layoutGraduate = layoutGraduate;
    this.layoutNewBee = layoutNewBee;
    this.layoutPartTime = layoutPartTime;
    this.layoutSocial = layoutSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned view the layout root;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_publish_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in alphabetical order, so layout_graduate is reported whenever it is missing,
      // whatever else is missing too.
      id = R.id.layout_graduate;
      LinearLayout layoutGraduate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraduate == null) {
        break missingId;
      }

      id = R.id.layout_new_bee;
      LinearLayout layoutNewBee = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewBee == null) {
        break missingId;
      }

      id = R.id.layout_part_time;
      LinearLayout layoutPartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartTime == null) {
        break missingId;
      }

      id = R.id.layout_social;
      LinearLayout layoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocial == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityPublishSelectBinding((LinearLayout) rootView, layoutGraduate,
          layoutNewBee, layoutPartTime, layoutSocial);
    }
    // Example: if only layout_social is absent, the first three lookups pass and id is
    // R.id.layout_social when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
