/*
 * Binds a coupon row in a payment-method list and forwards its button clicks to the payment-method
 * listener.
 */
package com.cyletec;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class CouponViewHolder extends RecyclerView.ViewHolder implements PaymentMethodBinder {

    public final CouponBinding binding;

    public final PaymentMethodActions listener;
    public final LayoutInflater inflater;

    /**
     * Throws NullPointerException at construction if the listener is null. It also tags the root
     * with a fixed view id and prepares an inflater from the root's context.
     */
    public CouponViewHolder(CouponBinding couponBinding, PaymentMethodActions paymentMethodActions) {
        super(couponBinding.root);
        paymentMethodActions.getClass();
        RoundConstraintLayout root = couponBinding.root;
        this.binding = couponBinding;
        this.listener = paymentMethodActions;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(root.getContext());
        this.inflater = layoutInflaterFrom;
        root.setId(ResourceIds.wallet_payment_type_coupon);
        // Each click is routed through a listener that keeps this holder, so the action can reach
        // this row's listener.
        couponBinding.couponButton.setOnClickListener(new OptionViewClickListener(this, 21));
    }

    @Override
    public final void bindSelection(boolean z) {
        // Selection styling is delegated to the shared helper, with this row's container, root and
        // check icon.
        PaymentMethodBinder.bindSelectionState(z, this.binding.selectionContainer, this.binding.root, this.binding.checkIcon, true);
    }
}
