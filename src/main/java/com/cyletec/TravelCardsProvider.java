/*
 * Supplies one of three values for a payment method fragment, chosen by index. Index 0 returns the
 * context's Tracker. Index 1 reads the PaymentMethodDto from the ARG_PAYMENT_METHOD argument. Any
 * other index builds a PaymentMethodViewModel from the fragment's payment method, the ARG_ROLE_ID
 * argument and services tied to the context.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;

public final class TravelCardsProvider implements ValueSupplier {
    public final int index;
    public final PaymentMethodFragment owner;

    public TravelCardsProvider(PaymentMethodFragment owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        PaymentMethodFragment owner = this.owner;
        switch (i) {
            case 0:
                return (Tracker) Tracker.DEFAULT_CONFIG.get(owner.requireContext());
            case 1:
                Bundle requireArguments = owner.requireArguments();
                Object parcelableCompat = BundleCompat.getParcelable(requireArguments, "ARG_PAYMENT_METHOD", PaymentMethodDto.class);
                // A missing parcelable is logged and null is returned instead of throwing.
                if (parcelableCompat == null) {
                    parcelableCompat = null;
                    Logger2.error("Required value was null.");
                }
                return (PaymentMethodDto) parcelableCompat;
            default:
                Context requireContext = owner.requireContext();
                // Each call creates a new TravelerDatabase and a TicketRepository with a fixed
                // name. ApiClient, Cache and PaymentPreferences are fetched from their holders
                // with the context.
                return new PaymentMethodViewModel(owner.getPaymentMethod(), owner.requireArguments().getString("ARG_ROLE_ID"), (ApiClient) ApiClient.serviceLocator.get(requireContext), new TravelerDatabase(requireContext), new TicketRepository(requireContext, "SwissPassTravelCards"), (Cache) Cache.holder.get(requireContext), (PaymentPreferences) PaymentPreferences.holder.get(requireContext));
        }
    }
}
