/*
 * Binds the company order detail layout to typed fields: two plain views, two image views, six
 * LinearLayouts, eleven TextViews and a nested toolbar binding. Either inflate method inflates the
 * layout and hands the root to bind, which also accepts a view inflated elsewhere. bind looks up
 * twenty-two ids in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it, so a binding exists only when the whole layout is present. The
 * toolbar is the one part not stored as a view: it is wrapped in its own binding before the object
 * is built.
 */
package com.telvador.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvador.businessbase.databinding.LayoutToolbarBinding;
import com.telvador.company.R;

public final class ActivityCompanyOrderDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so only bind can call it, and bind does so only after all twenty-two parts are
     * checked; no binding can hold a null field.
     */
    private ActivityCompanyOrderDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull View bg1, @NonNull TextView btnCopy, @NonNull LinearLayout container,
            @NonNull ImageView imgStatus, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutButtom, @NonNull LinearLayout layoutOperation,
            @NonNull LinearLayout layoutOrderNo, @NonNull LinearLayout layoutPayWay,
            @NonNull View linePayWay, @NonNull ImageView serviceImg,
            @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCount,
            @NonNull TextView tvDesc, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
            @NonNull TextView tvPayType, @NonNull TextView tvPriceOriginal,
            @NonNull TextView tvPricePresent, @NonNull TextView tvRemark,
            @NonNull TextView tvServiceName, @NonNull TextView tvState) {
        // Parameter order must match the argument list in bind. Neighbouring parameters of the
        // same type, such as layoutBottom and layoutButtom, would be swapped without any compiler
        // error if that order slipped.
        this.rootView = rootView;
        this.bg1 = bg1;
        this.btnCopy = btnCopy;
        this.container = container;
        this.imgStatus = imgStatus;
        this.layoutBottom = layoutBottom;
        this.layoutButtom = layoutButtom;
        this.layoutOperation = layoutOperation;
        this.layoutOrderNo = layoutOrderNo;
        this.layoutPayWay = layoutPayWay;
        this.linePayWay = linePayWay;
        this.serviceImg = serviceImg;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderTime = tvOrderTime;
        this.tvPayType = tvPayType;
        this.tvPriceOriginal = tvPriceOriginal;
        this.tvPricePresent = tvPricePresent;
        this.tvRemark = tvRemark;
        this.tvServiceName = tvServiceName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root gets no layout parameters from a parent, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can build the root's layout parameters.
        // Attaching happens below instead, and only when asked.
        View root = inflater.inflate(R.layout.activity_company_order_detail, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true with a null parent ends in a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyOrderDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the missing view.
        int id;
        missingId: {
            // Each lookup searches the views under rootView and yields null when the id is absent;
            // the first null ends the whole block.
            id = R.id.bg1;
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // layout_buttom is a separate id from layout_bottom just above. Both must exist, and a
            // missing one is reported under its own name.
            id = R.id.layout_buttom;
            LinearLayout layoutButtom = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtom == null) {
                break missingId;
            }

            id = R.id.layout_operation;
            LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperation == null) {
                break missingId;
            }

            id = R.id.layout_order_no;
            LinearLayout layoutOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderNo == null) {
                break missingId;
            }

            id = R.id.layout_pay_way;
            LinearLayout layoutPayWay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayWay == null) {
                break missingId;
            }

            id = R.id.line_pay_way;
            View linePayWay = ViewBindings.findChildViewById(rootView, id);
            if (linePayWay == null) {
                break missingId;
            }

            id = R.id.service_img;
            ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
            if (serviceImg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because its contents are bound by a separate binding class in
            // the next step.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The field stores this nested binding rather than the view, so callers go through it
            // to reach the toolbar's contents.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_price_original;
            TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceOriginal == null) {
                break missingId;
            }

            id = R.id.tv_price_present;
            TextView tvPricePresent = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePresent == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityCompanyOrderDetailBinding((RelativeLayout) rootView, bg1, btnCopy, container, imgStatus, layoutBottom, layoutButtom, layoutOperation, layoutOrderNo, layoutPayWay, linePayWay, serviceImg, binding_toolbar, tvCount, tvDesc, tvOrderNumber, tvOrderTime, tvPayType, tvPriceOriginal, tvPricePresent, tvRemark, tvServiceName, tvState);
        }
        // Example: if only tv_remark is absent, the nineteen lookups before it pass and id holds
        // R.id.tv_remark, so the message carries that id's full resource name. tv_service_name and
        // tv_state are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Public fields are final and set once in the constructor, so they keep pointing at the views
     * of this one inflated layout.
     */
    @NonNull
    public final View bg1;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutButtom;

    @NonNull
    public final LinearLayout layoutOperation;

    @NonNull
    public final LinearLayout layoutOrderNo;

    @NonNull
    public final LinearLayout layoutPayWay;

    @NonNull
    public final View linePayWay;

    @NonNull
    public final ImageView serviceImg;

    /**
     * Holds the nested toolbar binding built in bind, not the raw toolbar view.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvPriceOriginal;

    @NonNull
    public final TextView tvPricePresent;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvState;

}
