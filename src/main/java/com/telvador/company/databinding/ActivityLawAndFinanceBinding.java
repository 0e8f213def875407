/*
 * Binds the law and finance layout, whose root is a SwipeRefreshLayout holding a RecyclerView. The
 * inflate methods inflate the layout and hand the root to bind. bind needs just one lookup, for
 * rv, and a missing rv ends in a NullPointerException naming that id.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.company.R;

public final class ActivityLawAndFinanceBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    private ActivityLawAndFinanceBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.layoutRefresh = layoutRefresh;
        this.rv = rv;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLawAndFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLawAndFinanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_law_and_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLawAndFinanceBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            // The refresh layout is the root itself, so it is cast rather than looked up. A root
            // of any other type throws ClassCastException here, before the rv lookup, and
            // layoutRefresh and getRoot return the same object.
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ActivityLawAndFinanceBinding((SwipeRefreshLayout) rootView, layoutRefresh,
                    rv);
        }
        // Only rv can land here, since it is the sole lookup; the message then carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final RecyclerView rv;

}
