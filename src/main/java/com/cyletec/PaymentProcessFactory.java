/*
 * Creates the logged-in park-and-rail purchase process view model. Four dependencies are captured
 * when the factory is built, and a SavedStateHandle is supplied on each creation. The host
 * activity goes to the superclass together with a null second argument.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;

public final class PaymentProcessFactory extends AbstractViewModelFactory {
    public final ApiClient paymentRepository;
    public final AccountTicketRepository ticketConfig;
    public final Cache couponStore;
    public final Analytics sessionState;

    public PaymentProcessFactory(
            ApiClient paymentRepository,
            AccountTicketRepository ticketConfig,
            Cache couponStore,
            Analytics sessionState,
            FragmentActivity host
    ) {
        // The null is passed as it stands; its meaning is decided by AbstractViewModelFactory.
        super(host, null);
        this.paymentRepository = paymentRepository;
        this.ticketConfig = ticketConfig;
        this.couponStore = couponStore;
        this.sessionState = sessionState;
    }

    @Override
    public final ViewModel createViewModel(SavedStateHandle handle) {
        // Each call builds a new view model that shares the same four dependency instances; only
        // the handle differs.
        return new ParkAndRailLoggedInPurchaseProcessViewModel(paymentRepository, ticketConfig, couponStore, sessionState, handle);
    }
}
