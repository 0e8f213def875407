/*
 * Wraps the item_home_service_item layout: a LinearLayout root holding an icon ImageView and a
 * label TextView. The root is exposed both through getRoot and through the public root field, and
 * both point at the same object. bind resolves img_icon, then casts the root, then resolves
 * tv_label, and stops at the first failure.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemHomeServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    /**
     * Identical to rootView; kept as a public field so callers can reach the root without calling
     * getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvLabel;

    private ItemHomeServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
            @NonNull LinearLayout root, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.root = root;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the item root; when asked, the addView below attaches
        // it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeServiceItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // Taken from the passed view, not by id lookup. A root that is not a LinearLayout
            // throws ClassCastException here, after img_icon was found but before tv_label is
            // checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The first and third arguments are the same view, which is why rootView and root
            // always match.
            return new ItemHomeServiceItemBinding((LinearLayout) rootView, imgIcon, root, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
