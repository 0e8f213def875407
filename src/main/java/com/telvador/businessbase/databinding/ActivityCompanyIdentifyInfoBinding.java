/*
 * Binds the activity_company_identify_info layout, whose root is a ScrollView with one required
 * LinearLayout under the ID container. Both inflate overloads lead to bind, which builds the
 * object only if that view is found and otherwise throws with the ID's resource name.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ActivityCompanyIdentifyInfoBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a root of another type throws ClassCastException rather
   * than the missing-view error.
   */
  private final ScrollView rootView;

  public final LinearLayout container;

  private ActivityCompanyIdentifyInfoBinding(ScrollView rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityCompanyIdentifyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompanyIdentifyInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root take layout parameters of the parent's
    // type.
    View root = inflater.inflate(R.layout.activity_company_identify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompanyIdentifyInfoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      // With a single lookup, the only missing-view message this method can raise names container.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityCompanyIdentifyInfoBinding((ScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
