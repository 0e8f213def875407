/*
 * Binds the R.layout.fragment_person_home tree, whose root is a SwipeRefreshLayout, to typed
 * fields for three TextViews, an EditText, two LinearLayouts and a RecyclerView. inflate creates
 * the tree and passes its root to bind. bind checks each child in a fixed order and throws a
 * NullPointerException with the first missing id's resource name, so a returned binding has every
 * field set. layoutRefresh is the root itself rather than a looked-up child.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class FragmentPersonHomeBinding implements ViewBinding {
  /**
   * bind requires the root to be a SwipeRefreshLayout and casts it twice, once for layoutRefresh
   * and once for this field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnChangeRole;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutProvince;

  /**
   * Same object as rootView, so getRoot and this field give the one SwipeRefreshLayout and
   * settings made through either apply to both.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentPersonHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView btnChangeRole, @NonNull TextView btnSearch, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutProvince, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rv, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.btnChangeRole = btnChangeRole;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.layoutProvince = layoutProvince;
    this.layoutRefresh = layoutRefresh;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // root from the parent's type; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_person_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order fixes which id is reported: with both edt_search and rv missing, the message
    // names edt_search, which is checked first.
    missingId: {
      id = R.id.btn_changeRole;
      TextView btnChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRole == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_province;
      LinearLayout layoutProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvince == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before layout_search, rv or tv_province are checked.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      // The found view is cast to RecyclerView unchecked, so a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      return new FragmentPersonHomeBinding((SwipeRefreshLayout) rootView, btnChangeRole, btnSearch,
          edtSearch, layoutProvince, layoutRefresh, layoutSearch, rv, tvProvince);
    }
    // Resolves the saved id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
