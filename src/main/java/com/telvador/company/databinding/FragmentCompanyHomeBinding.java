/*
 * Binds the fragment_company_home layout, whose root is a SwipeRefreshLayout holding three
 * TextViews, an EditText, two LinearLayouts and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind resolves those seven children by id in field order and also exposes the root
 * itself as layoutRefresh. If any child is absent, bind throws, so a returned binding has every
 * field set.
 */
package com.telvador.company.databinding;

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

import com.telvador.company.R;

public final class FragmentCompanyHomeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as SwipeRefreshLayout, so callers can reach its refresh
   * methods without a cast.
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
   * Refers to the same object as rootView; bind fills it from the root rather than by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvProvince;

  private FragmentCompanyHomeBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id on the first absent view in this
    // order. For example, with rv missing, the four earlier views are found, tv_province is never
    // searched and rv's name is reported.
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
      // The generic lookup takes its type from this assignment, so a view with this id but of
      // another class fails with ClassCastException instead of returning null.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_province;
      LinearLayout layoutProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvince == null) {
        break missingId;
      }

      // id is not changed for this step because the root needs no lookup. The cast throws
      // ClassCastException if the root is another kind of view.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as layoutRefresh.
      return new FragmentCompanyHomeBinding((SwipeRefreshLayout) rootView, btnChangeRole, btnSearch,
          edtSearch, layoutProvince, layoutRefresh, layoutSearch, rv, tvProvince);
    }
    // Converts the id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
