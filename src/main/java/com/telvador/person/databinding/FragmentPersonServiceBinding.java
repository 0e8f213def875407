/*
 * Holds typed references to the eight required child views of the fragment_person_service layout,
 * whose root is a RelativeLayout. inflate builds the layout and passes its root to bind. bind
 * looks up every child by id and either builds the binding or throws a NullPointerException naming
 * the first absent id. getRoot returns the RelativeLayout that bind received.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class FragmentPersonServiceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type. Exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnServant;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout layoutFindJob;

  @NonNull
  public final LinearLayout layoutPerk;

  @NonNull
  public final LinearLayout layoutPerkContent;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutTest;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are left for callers to
   * set.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentPersonServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnServant, @NonNull ImageView iconImg,
      @NonNull LinearLayout layoutFindJob, @NonNull LinearLayout layoutPerk,
      @NonNull LinearLayout layoutPerkContent, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout layoutTest, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnServant = btnServant;
    this.iconImg = iconImg;
    this.layoutFindJob = layoutFindJob;
    this.layoutPerk = layoutPerk;
    this.layoutPerkContent = layoutPerkContent;
    this.layoutRefresh = layoutRefresh;
    this.layoutTest = layoutTest;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens below so that
    // bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_person_service, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups below break to the throw at the first null, leaving id set to that lookup's id.
    // For example, an absent layout_perk stops the checks before layout_perk_content is tried.
    missingId: {
      id = R.id.btn_servant;
      ImageView btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.layout_find_job;
      LinearLayout layoutFindJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindJob == null) {
        break missingId;
      }

      id = R.id.layout_perk;
      LinearLayout layoutPerk = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerk == null) {
        break missingId;
      }

      id = R.id.layout_perk_content;
      LinearLayout layoutPerkContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerkContent == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_test;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentPersonServiceBinding((RelativeLayout) rootView, btnServant, iconImg,
          layoutFindJob, layoutPerk, layoutPerkContent, layoutRefresh, layoutTest, rv);
    }
    // Turns the id of the failed lookup into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
