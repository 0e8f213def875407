/*
 * Wraps activity_pay_company, whose binding holds only the root LinearLayout and no child views.
 * With nothing to look up, bind has no missing-id path; it only rejects a null root and casts the
 * rest.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvador.person.R;

public final class ActivityPayCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPayCompanyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCompanyBinding bind(@NonNull View rootView) {
    // The null root is rejected explicitly because there are no child lookups that would otherwise
    // fail on it; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPayCompanyBinding((LinearLayout) rootView);
  }
}
