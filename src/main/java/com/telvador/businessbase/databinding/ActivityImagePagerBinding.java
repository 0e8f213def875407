/*
 * Binds the activity_image_pager layout, a FrameLayout root holding back and download ImageViews,
 * a PhotoView and a ViewPager. Either inflate overload passes its root to bind, which finds the
 * four IDs in turn and builds the binding only when every one is present. A missing ID makes bind
 * throw with that ID's resource name.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvador.businessbase.R;
import com.telvador.businessbase.widget.PhotoView;

public final class ActivityImagePagerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView btnBack;

  public final ImageView btnDownload;

  /**
   * PhotoView is this module's own widget class; bind checks only that the view under R.id.iv is
   * one.
   */
  public final PhotoView iv;

  /**
   * The layout ID is written viewPager in camel case, so the field name matches the ID exactly,
   * unlike the snake_case IDs above it.
   */
  public final ViewPager viewPager;

  private ActivityImagePagerBinding(FrameLayout rootView, ImageView btnBack, ImageView btnDownload,
      PhotoView iv, ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.iv = iv;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityImagePagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImagePagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImagePagerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv;
      // A view under R.id.iv that is not a PhotoView throws ClassCastException here.
      PhotoView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root class throws ClassCastException.
      return new ActivityImagePagerBinding((FrameLayout) rootView, btnBack, btnDownload, iv,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
