/*
 * Binds the children of the brief-file layout to typed public fields, so callers reach each view
 * without searching for it again. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by ID, in a fixed order,
 * and only then calls the private constructor. If any child is absent, bind throws an exception
 * that names its ID, so every binding that is created holds non-null views.
 */
package com.telvador.person.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.person.R;

public final class ActivityBriefFileBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView btnUpload;

    public final TextView btnUploadNew;

    public final LinearLayout layoutContent;

    public final LinearLayout layoutNull;

    public final RecyclerView rv;

    private ActivityBriefFileBinding(RelativeLayout rootView, TextView btnUpload, TextView btnUploadNew,
            LinearLayout layoutContent, LinearLayout layoutNull, RecyclerView rv) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.btnUploadNew = btnUploadNew;
        this.layoutContent = layoutContent;
        this.layoutNull = layoutNull;
        this.rv = rv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityBriefFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false, so the parent only supplies layout params and attaching
     * is left to addView. A null parent with attachToParent true fails at addView with a
     * NullPointerException.
     */
    public static ActivityBriefFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_brief_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBriefFileBinding bind(View rootView) {

        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the first view that
        // was missing; views after it are never looked up.
        missingId:
        {
            id = R.id.btn_upload;
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.btn_upload_new;
            TextView btnUploadNew = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadNew == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_null;
            LinearLayout layoutNull = ViewBindings.findChildViewById(rootView, id);
            if (layoutNull == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast works only if the layout's root is a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBriefFileBinding((RelativeLayout) rootView, btnUpload, btnUploadNew, layoutContent,
                    layoutNull, rv);
        }
        // Example: if btn_upload is found but btn_upload_new is not, id holds R.id.btn_upload_new
        // here, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
