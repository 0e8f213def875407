/*
 * Binds the views of the layout_home_perk layout to typed fields. The inflate methods pass the
 * inflated root to bind. bind stores the root itself as layoutPerk and looks up only
 * layout_perk_content by ID, so getRoot() and layoutPerk return the same LinearLayout.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class LayoutHomePerkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPerk;

  @NonNull
  public final LinearLayout layoutPerkContent;

  private LayoutHomePerkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPerk,
      @NonNull LinearLayout layoutPerkContent) {
    this.rootView = rootView;
    this.layoutPerk = layoutPerk;
    this.layoutPerkContent = layoutPerkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePerkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView below does, when attachToParent
    // is set. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_home_perk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePerkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes layoutPerk by a cast alone, which throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout layoutPerk = (LinearLayout) rootView;

      id = R.id.layout_perk_content;
      LinearLayout layoutPerkContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerkContent == null) {
        break missingId;
      }

      return new LayoutHomePerkBinding((LinearLayout) rootView, layoutPerk, layoutPerkContent);
    }
    // layout_perk_content is the only lookup that can fail, so id here always names it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
