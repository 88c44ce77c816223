package com.cyletec;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stand-in written from its caller (ParkAndRailOfferResultListener): ends the Park+Rail purchase
 * flow the way PurchaseProcess2.endPurchase ends the ticket one.
 */
public final class PurchaseNavigation {

    private PurchaseNavigation() {
    }

    /**
     * Cancels the job the flow's listeners and collectors share, drops the purchase's saved state
     * provider and resets the scoped view model, in that order.
     */
    public static void finishFlow(kotlinx.coroutines.Job job, ParkAndRailOfferFragment fragment, ScopedViewModelLazy viewModel) {
        FirebaseCrashlytics.getInstance().log("PurchaseProcess: ended");
        job.cancel(null);
        fragment.getSavedStateRegistry().unregisterSavedStateProvider(PurchaseProcessKeys.SAVED_STATE_KEY);
        viewModel.reset();
    }
}
