package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;

/**
 * A payment method row of the wallet's payment-methods section (MultiTypeAdapter binds it): the
 * click opens the method's management sheet (ManagePaymentMethodDialog) with the section's role.
 * The section's own clicks (add button, header) are PaymentSectionClickListener's.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentMethodsViewHolder owner;
    public final PaymentMethodDto paymentMethod;
    public final WalletPaymentMethodsItem item;

    public PaymentMethodClickListener(PaymentMethodsViewHolder paymentMethodsViewHolder, PaymentMethodDto paymentMethodDto, WalletPaymentMethodsItem walletPaymentMethodsItem) {
        this.owner = paymentMethodsViewHolder;
        this.paymentMethod = paymentMethodDto;
        this.item = walletPaymentMethodsItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getListener().showDetails(this.paymentMethod, this.item.roleId);
    }
}
