/*
 * Binds the activity_about_us layout: inflate builds the view tree, and bind looks up six views by
 * id below its root and exposes them as public fields. The lookup stops at the first absent id and
 * throws a NullPointerException naming that id's resource. A layout edit that drops or renames one
 * of these ids therefore fails when the binding is created, not later when a field is used.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

/**
 * Binding for activity_about_us: the views of that layout that have an id.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout layoutPermissionProtocol;

  @NonNull
  public final LinearLayout layoutIdentifyInfo;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutVisitWebsite;

  /**
   * Private: instances come only from bind, which checks that every view is non-null before
   * calling this.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull LinearLayout layoutPermissionProtocol, @NonNull LinearLayout layoutIdentifyInfo, @NonNull LinearLayout layoutVersion, @NonNull LinearLayout layoutContactUs, @NonNull LinearLayout layoutVisitWebsite) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.layoutPermissionProtocol = layoutPermissionProtocol;
    this.layoutIdentifyInfo = layoutIdentifyInfo;
    this.layoutVersion = layoutVersion;
    this.layoutContactUs = layoutContactUs;
    this.layoutVisitWebsite = layoutVisitWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the parent only supplies layout params; the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was
    // missing; views are checked in this order, and the first gap is the one reported.
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.layout_permission_protocol;
      LinearLayout layoutPermissionProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionProtocol == null) {
        break missingId;
      }

      id = R.id.layout_identify_info;
      LinearLayout layoutIdentifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentifyInfo == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      LinearLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_visit_website;
      LinearLayout layoutVisitWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitWebsite == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, tvVersion, layoutPermissionProtocol, layoutIdentifyInfo, layoutVersion, layoutContactUs, layoutVisitWebsite);
    }
    // Example: if layout_version is absent, the first three lookups pass, id holds
    // R.id.layout_version, and getResourceName gives its full package:id/layout_version name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
