/*
 * Binds the item_industry_tree layout: a LinearLayout root with an arrow image, a nested
 * RecyclerView and two TextViews. Callers inflate a layout or pass an existing view to bind. bind
 * resolves img_arrow, rv_leaf, tv_expand and tv_tree in that order. On the first absent id it
 * throws a NullPointerException carrying that id's resource name instead of returning a partial
 * binding.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemIndustryTreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    /**
     * This binding sets neither an adapter nor a layout manager on the list; both come from
     * callers.
     */
    @NonNull
    public final RecyclerView rvLeaf;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvTree;

    private ItemIndustryTreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
            @NonNull RecyclerView rvLeaf, @NonNull TextView tvExpand, @NonNull TextView tvTree) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.rvLeaf = rvLeaf;
        this.tvExpand = tvExpand;
        this.tvTree = tvTree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIndustryTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndustryTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the item root; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_industry_tree, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndustryTreeBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // With both rv_leaf and tv_tree absent, the block breaks at rv_leaf. The message names
        // rv_leaf, and tv_tree is never looked up.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.rv_leaf;
            RecyclerView rvLeaf = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaf == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tv_tree;
            TextView tvTree = ViewBindings.findChildViewById(rootView, id);
            if (tvTree == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four lookups succeed.
            return new ItemIndustryTreeBinding((LinearLayout) rootView, imgArrow, rvLeaf,
                    tvExpand, tvTree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
