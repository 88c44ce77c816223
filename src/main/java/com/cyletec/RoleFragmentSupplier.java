/*
 * A Function0 that supplies one of six values for a PaymentMethodAddFragment, chosen by the index
 * given at construction. The six are two context-based singletons, the role id argument, the
 * payment method scope, a newly built CreatorBranch, or the allowed payment methods per role. Each
 * case reads the fragment when invoked, so the fragment must be attached and have arguments;
 * otherwise requireContext and requireArguments throw IllegalStateException.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import kotlin.jvm.functions.Function0;

public final class RoleFragmentSupplier implements Function0 {
    public final int index;
    public final PaymentMethodAddFragment fragment;

    public RoleFragmentSupplier(PaymentMethodAddFragment paymentMethodAddFragment2, int n) {
        this.index = n;
        this.fragment = paymentMethodAddFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                String string = PaymentMethodAddFragment.CLASS_NAME;
                PaymentMethodAddFragment paymentMethodAddFragment2 = this.fragment;
                return Tracker.DEFAULT_CONFIG.get(paymentMethodAddFragment2.requireContext());
            }
            case 1: {
                String string = PaymentMethodAddFragment.CLASS_NAME;
                PaymentMethodAddFragment paymentMethodAddFragment2 = this.fragment;
                return SwissPassManager.HOLDER.get(paymentMethodAddFragment2.requireContext());
            }
            case 2: {
                String string = PaymentMethodAddFragment.CLASS_NAME;
                // Returns null when the arguments bundle has no ARG_ROLE_ID string.
                return this.fragment.requireArguments().getString("ARG_ROLE_ID");
            }
            case 3: {
                return PaymentMethodAddFragment.getPaymentMethodScope(this.fragment);
            }
            case 4: {
                String string = PaymentMethodAddFragment.CLASS_NAME;
                PaymentMethodAddFragment paymentMethodAddFragment2 = this.fragment;
                Object object = paymentMethodAddFragment2.requireContext();
                // The result is discarded, so the call only makes this case throw, before any
                // dependency is built, when the fragment has no arguments.
                paymentMethodAddFragment2.requireArguments();
                // Every invocation builds a new TravelerDatabase, while the other services come
                // from context-keyed holders; the requestKey and resultKeyLazy lazy values are
                // resolved here.
                return new CreatorBranch(paymentMethodAddFragment2, ApiClient.serviceLocator.get((Context)object), new TravelerDatabase((Context)object), Cache.instanceHolder.get((Context)object), PaymentPreferences.jsonFactory.get((Context)object), UserRepository.gsonFactory.get((Context)object), (String)paymentMethodAddFragment2.requestKey.getValue(), (ProductType)paymentMethodAddFragment2.resultKeyLazy.getValue());
            }
            default: {
                String string = PaymentMethodAddFragment.CLASS_NAME;
                // Every index other than 0 to 4 lands here. A missing parcelable is reported
                // through Logger2, and null is returned instead of throwing.
                Parcelable kSerializable = BundleCompat.getParcelable(this.fragment.requireArguments(), "ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE", AllowedPaymentMethodsPerRole.class);
                AllowedPaymentMethodsPerRole allowedPaymentMethodsPerRole = kSerializable != null ? (AllowedPaymentMethodsPerRole)((Object)kSerializable) : null;
                if (allowedPaymentMethodsPerRole == null) {
                    Logger2.reportFailure("Required value was null.");
                    allowedPaymentMethodsPerRole = null;
                }
                return allowedPaymentMethodsPerRole;
            }
        }
    }
}
