/*
 * Lazily supplies one of two dependencies for CouponFragment: mode 0 yields the Tracker looked up
 * through Tracker.HOLDER, and any other mode builds a new CouponPresenter on each call.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import java.util.Objects;

public final class CouponsFactory implements Function0 {

    public final int mode;
    public final CouponFragment fragment;

    public CouponsFactory(CouponFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int currentMode = mode;
        CouponFragment couponFragment = fragment;
        switch (currentMode) {
            case 0:
                String TAG = CouponFragment.CANONICAL_NAME;
                ServiceKey serviceKey = Tracker.HOLDER;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // invoke must run after attachment.
                Context serviceLocator = couponFragment.requireContext();
                Objects.requireNonNull(serviceLocator);
                return (Tracker) serviceKey.get(serviceLocator);
            default:
                String TAG2 = CouponFragment.CANONICAL_NAME;
                // A missing "ARG_SELECTED_COUPON" argument yields null and does not fail, but
                // requireArguments throws if the fragment has no arguments at all.
                return new CouponPresenter(couponFragment.requireArguments().getString("ARG_SELECTED_COUPON"), new TicketRepository(Objects.requireNonNull(couponFragment.requireContext()), "Coupons"), couponFragment);
        }
    }
}
