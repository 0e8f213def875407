/*
 * Wraps activity_mentor_service_detail, exposing restore, servant and buy text views plus an image
 * container as typed fields. bind resolves btn_restore, btn_servant, imgs_container and tv_buy in
 * that order and wraps them with the root only if all four are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent one. Callers usually go
 * through inflate, which creates the layout and passes it to bind.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class ActivityMentorServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnServant;

  /**
   * bind assigns the view found under imgs_container to a LinearLayout variable, so a view of
   * another type under that id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout imgsContainer;

  @NonNull
  public final TextView tvBuy;

  private ActivityMentorServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRestore, @NonNull TextView btnServant,
      @NonNull LinearLayout imgsContainer, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.btnServant = btnServant;
    this.imgsContainer = imgsContainer;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentorServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentorServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with no attaching only applies its layout parameters; addView then attaches
    // root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mentor_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentorServiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_servant;
      TextView btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      id = R.id.imgs_container;
      LinearLayout imgsContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgsContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new ActivityMentorServiceDetailBinding((LinearLayout) rootView, btnRestore, btnServant,
          imgsContainer, tvBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
