/*
 * Returns the held TransactionSheetActivity's ViewModelStore each time it is invoked, scoping view
 * models to that activity.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.TransactionSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransactionSheetStoreProvider extends Lambda implements Function0 {
    public final TransactionSheetActivity activity;

    public TransactionSheetStoreProvider(TransactionSheetActivity transactionSheetActivity) {
        super(0);
        this.activity = transactionSheetActivity;
    }

    @Override
    public final Object invoke() {
        // Fetched at call time, not at construction.
        return this.activity.getViewModelStore();
    }
}
