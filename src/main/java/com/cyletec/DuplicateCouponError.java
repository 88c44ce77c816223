package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Text;

/**
 * Written from its caller (AddCouponCoroutine): the hint shown when the entered coupon code is
 * already stored; it offers no retry.
 */
public final class DuplicateCouponError extends AppError {
    public DuplicateCouponError(String message) {
        super(message);
        this.title = new Text(StringResourceIds.coupon_already_added_title, null);
        this.message = new Text(StringResourceIds.coupon_already_added_message, null);
        this.severity = AlertStyle.HINT;
        this.hasRetry = false;
    }
}
