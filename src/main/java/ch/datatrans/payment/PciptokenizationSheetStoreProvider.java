/*
 * Returns the held PCIPTokenizationRequestSheetActivity's ViewModelStore on each call, scoping
 * view models to that activity.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PciptokenizationSheetStoreProvider extends Lambda implements Function0 {
    public final PCIPTokenizationRequestSheetActivity activity;

    public PciptokenizationSheetStoreProvider(PCIPTokenizationRequestSheetActivity pCIPTokenizationRequestSheetActivity) {
        super(0);
        this.activity = pCIPTokenizationRequestSheetActivity;
    }

    @Override
    public final Object invoke() {
        // Fetched at call time, so the store is not touched until a view model is first requested.
        return this.activity.getViewModelStore();
    }
}
