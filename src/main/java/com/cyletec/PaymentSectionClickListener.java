package com.cyletec;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;

/**
 * The wallet's payment-methods section (MultiTypeAdapter binds it): kind 0 is the add button, which
 * opens the add screen for the section's role, and any other kind is the header, which selects the
 * section. These are the two kinds that PaymentMethodClickListener held in another version of the
 * wallet; that name now clicks a payment method row.
 */
public final class PaymentSectionClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodsViewHolder owner;
    public final WalletPaymentMethodsItem item;

    public PaymentSectionClickListener(PaymentMethodsViewHolder paymentMethodsViewHolder, WalletPaymentMethodsItem walletPaymentMethodsItem, int i) {
        this.kind = i;
        this.owner = paymentMethodsViewHolder;
        this.item = walletPaymentMethodsItem;
    }

    @Override
    public final void onClick(View view) {
        WalletPaymentMethodsItem walletPaymentMethodsItem = this.item;
        PaymentMethodActions paymentMethodActions = this.owner.getListener();
        switch (this.kind) {
            case 0:
                String str = walletPaymentMethodsItem.roleId;
                WalletFragment walletFragment = paymentMethodActions.fragment;
                AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole = walletFragment.getViewModel().allowedPaymentMethods;
                // Without allowed methods there is nothing to offer, so the click only reports an
                // error and does not navigate.
                if (allowedPaymentMethodsPerRole != null) {
                    ProductType productType = ProductType.DEFAULT;
                    // The add screen under its header (PaymentMethodAddHostFragment holds PaymentMethodAddFragment).
                    Fragment newInstance = new PaymentMethodAddHostFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE", allowedPaymentMethodsPerRole);
                    bundle.putString("ARG_ROLE_ID", str);
                    bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", productType);
                    newInstance.setArguments(bundle);
                    // The add screen replaces the wallet in the wallet's own container.
                    walletFragment.replaceWithTransitions(newInstance, PaymentMethodAddHostFragment.CLASS_NAME, null, walletFragment.getParentFragmentManager(), R.id.fragmentContainer);
                    return;
                }
                ErrorReporter2.report("Required value was null.");
                return;
            default:
                // Selection is keyed by itemId, not by roleId.
                paymentMethodActions.setSelectedId(walletPaymentMethodsItem.itemId);
                return;
        }
    }
}
