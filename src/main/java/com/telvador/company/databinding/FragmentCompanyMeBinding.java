/*
 * Holds direct references to the views of the fragment_company_me layout, whose root is a
 * SwipeRefreshLayout and whose other 24 views are found by id. A caller gets an instance in one of
 * two ways: from inflate, which builds the view tree from the layout and passes its root to bind,
 * or from bind alone on a tree it already has. bind looks up every required child once, in a fixed
 * order. It either returns a binding with every field set or throws, so no field is ever null
 * after construction. getRoot returns the top view of the tree for use as the fragment's content.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvador.company.R;

public final class FragmentCompanyMeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is cast to SwipeRefreshLayout both in bind and when passed
   * to the constructor, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final ImageView btnServant;

  @NonNull
  public final LinearLayout btnServicing;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnSignWait;

  @NonNull
  public final LinearLayout btnSigned;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an id lookup, so
   * setting a refresh listener or the refreshing flag here acts on the root view.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutReleased;

  @NonNull
  public final LinearLayout layoutRestore;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvMyWorkCount;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvPayWaitCount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRestoreCount;

  @NonNull
  public final TextView tvServicingCount;

  @NonNull
  public final TextView tvSignWaitCount;

  @NonNull
  public final TextView tvSignedCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final ShapeableImageView userImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the argument list built at the end of bind.
   */
  private FragmentCompanyMeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView btnAll,
      @NonNull LinearLayout btnOther, @NonNull LinearLayout btnPay, @NonNull ImageView btnServant,
      @NonNull LinearLayout btnServicing, @NonNull ImageView btnSetting,
      @NonNull LinearLayout btnSignWait, @NonNull LinearLayout btnSigned,
      @NonNull LinearLayout layoutPoint, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout layoutReleased, @NonNull LinearLayout layoutRestore,
      @NonNull LinearLayout layoutUser, @NonNull TextView tvMyWorkCount,
      @NonNull TextView tvOtherCount, @NonNull TextView tvPayWaitCount, @NonNull TextView tvPoints,
      @NonNull TextView tvRestoreCount, @NonNull TextView tvServicingCount,
      @NonNull TextView tvSignWaitCount, @NonNull TextView tvSignedCount,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull ShapeableImageView userImg) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnOther = btnOther;
    this.btnPay = btnPay;
    this.btnServant = btnServant;
    this.btnServicing = btnServicing;
    this.btnSetting = btnSetting;
    this.btnSignWait = btnSignWait;
    this.btnSigned = btnSigned;
    this.layoutPoint = layoutPoint;
    this.layoutRefresh = layoutRefresh;
    this.layoutReleased = layoutReleased;
    this.layoutRestore = layoutRestore;
    this.layoutUser = layoutUser;
    this.tvMyWorkCount = tvMyWorkCount;
    this.tvOtherCount = tvOtherCount;
    this.tvPayWaitCount = tvPayWaitCount;
    this.tvPoints = tvPoints;
    this.tvRestoreCount = tvRestoreCount;
    this.tvServicingCount = tvServicingCount;
    this.tvSignWaitCount = tvSignWaitCount;
    this.tvSignedCount = tvSignedCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.userImg = userImg;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout so callers can use refresh methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent;
   * callers that need those must use the three-argument form.
   */
  @NonNull
  public static FragmentCompanyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs the latter; a non-null parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_company_me, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child once and stops at the first id that has no matching view, so a partly
   * matching layout never yields a binding.
   */
  @NonNull
  public static FragmentCompanyMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set to the resource being searched before each lookup, so after a break it still names
    // the first missing view; for example, if btn_all is found but btn_other is not, the exception
    // names btn_other and no later id is checked.
    missingId: {
      id = R.id.btn_all;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id; its generic result is assigned to the declared type, so a view of another class
      // with this id fails with a ClassCastException.
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_other;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_servant;
      ImageView btnServant = ViewBindings.findChildViewById(rootView, id);
      if (btnServant == null) {
        break missingId;
      }

      id = R.id.btn_servicing;
      LinearLayout btnServicing = ViewBindings.findChildViewById(rootView, id);
      if (btnServicing == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_sign_wait;
      LinearLayout btnSignWait = ViewBindings.findChildViewById(rootView, id);
      if (btnSignWait == null) {
        break missingId;
      }

      id = R.id.btn_signed;
      LinearLayout btnSigned = ViewBindings.findChildViewById(rootView, id);
      if (btnSigned == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      // No lookup and no null check here: the refresh container is the root view itself, and this
      // cast fails if the layout's root is some other type.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout_released;
      LinearLayout layoutReleased = ViewBindings.findChildViewById(rootView, id);
      if (layoutReleased == null) {
        break missingId;
      }

      id = R.id.layout_restore;
      LinearLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tv_my_work_count;
      TextView tvMyWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWorkCount == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      TextView tvOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_wait_count;
      TextView tvPayWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWaitCount == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_restore_count;
      TextView tvRestoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreCount == null) {
        break missingId;
      }

      id = R.id.tv_servicing_count;
      TextView tvServicingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServicingCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_wait_count;
      TextView tvSignWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignWaitCount == null) {
        break missingId;
      }

      id = R.id.tv_signed_count;
      TextView tvSignedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.user_img;
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The root is passed in two places, once as rootView and once, through layoutRefresh, as the
      // public refresh field.
      return new FragmentCompanyMeBinding((SwipeRefreshLayout) rootView, btnAll, btnOther, btnPay,
          btnServant, btnServicing, btnSetting, btnSignWait, btnSigned, layoutPoint,
          layoutRefresh, layoutReleased, layoutRestore, layoutUser, tvMyWorkCount, tvOtherCount,
          tvPayWaitCount, tvPoints, tvRestoreCount, tvServicingCount, tvSignWaitCount,
          tvSignedCount, tvTitle, tvUserName, tvUserPhone, userImg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/entry
    // form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
