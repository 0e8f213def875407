/*
 * Binds the item_image_picker layout: a RelativeLayout root holding two ImageViews. Inflating
 * builds the tree and passes it to bind. bind looks up btn_delete and then img_content, and throws
 * naming the first one missing; otherwise every field is non-null.
 */
package com.telvador.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.R;

public final class ItemImagePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView imgContent;

    private ItemImagePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDelete,
            @NonNull ImageView imgContent) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgContent = imgContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the item root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.item_image_picker, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagePickerBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with id holding the missing view's id.
        int id;
        // If both images are absent, btn_delete is reported, because its lookup runs first.
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.img_content;
            ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
            if (imgContent == null) {
                break missingId;
            }

            // The RelativeLayout cast is reached only after both images are found.
            return new ItemImagePickerBinding((RelativeLayout) rootView, btnDelete, imgContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
