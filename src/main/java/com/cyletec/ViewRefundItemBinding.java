package com.cyletec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.PriceView;

/**
 * View binding of the view_refund_item layout (merged into RefundItemView, which is its root),
 * written from RefundItemView, which builds it once all its children are found.
 */
public final class ViewRefundItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView count;
    public final PriceView price;
    public final PriceView refundPrice;
    public final LinearLayout route;
    public final TextView subTitle;
    public final LinearLayout subject;
    public final ImageView subjectIcon;
    public final ImageView times;
    public final TextView title;
    public final TextView travelerTitle;

    public ViewRefundItemBinding(ConstraintLayout root, TextView count, PriceView price, PriceView refundPrice, LinearLayout route,
            TextView subTitle, LinearLayout subject, ImageView subjectIcon, ImageView times, TextView title, TextView travelerTitle) {
        this.root = root;
        this.count = count;
        this.price = price;
        this.refundPrice = refundPrice;
        this.route = route;
        this.subTitle = subTitle;
        this.subject = subject;
        this.subjectIcon = subjectIcon;
        this.times = times;
        this.title = title;
        this.travelerTitle = travelerTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
