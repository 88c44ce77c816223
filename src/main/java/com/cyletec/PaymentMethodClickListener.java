package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;

/**
 * Kind 0 opens the add screen for the item's role, and any other kind selects the item.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletPaymentMethodsAdapter owner;
    public final WalletPaymentMethodsItem item;

    public PaymentMethodClickListener(WalletPaymentMethodsAdapter walletPaymentMethodsAdapter, WalletPaymentMethodsItem walletPaymentMethodsItem, int i) {
        this.kind = i;
        this.owner = walletPaymentMethodsAdapter;
        this.item = walletPaymentMethodsItem;
    }

    @Override
    public final void onClick(View view) {
        WalletPaymentMethodsItem walletPaymentMethodsItem = this.item;
        WalletPaymentMethodsAdapter walletPaymentMethodsAdapter = this.owner;
        switch (this.kind) {
            case 0:
                PaymentMethodActions paymentMethodActions = walletPaymentMethodsAdapter.actions;
                String str = walletPaymentMethodsItem.roleId;
                WalletFragment walletFragment = paymentMethodActions.fragment;
                String walletFragmentTag = WalletFragment.TAG;
                AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole = walletFragment.getWalletState().allowedPaymentMethodsPerRole;
                // Without allowed methods there is nothing to offer, so the click only reports an
                // error and does not navigate.
                if (allowedPaymentMethodsPerRole != null) {
                    WalletFragment targetFragment = paymentMethodActions.fragment;
                    String addFragmentKey = PaymentMethodAddFragment.requestKeyPrefix;
                    ProductType productType = ProductType.DEFAULT;
                    androidx.fragment.app.Fragment newInstance = new PaymentMethodAddFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE", allowedPaymentMethodsPerRole);
                    bundle.putString("ARG_ROLE_ID", str);
                    bundle.putSerializable("ARG_PAYMENT_METHOD_SCOPE", productType);
                    newInstance.setArguments(bundle);
                    String requestKeyPrefix = PaymentMethodAddFragment.requestKeyPrefix;
                    ViewBinding binding = walletFragment.binding;
                    // Throws if the fragment has no binding, instead of navigating.
                    binding.getClass();
                    BaseBindingFragment.replaceWithTransitions(targetFragment, newInstance, requestKeyPrefix, TransitionElements.of(((RefreshBinding) binding).container), null, 0, 48);
                    return;
                }
                ErrorReporter2.report("Required value was null.");
                return;
            default:
                // Selection is keyed by itemId, not by roleId.
                walletPaymentMethodsAdapter.actions.setSelectedId(walletPaymentMethodsItem.itemId);
                return;
        }
    }
}
