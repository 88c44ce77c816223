/*
 * Returns the held TransactionSheetActivity's default CreationExtras each time it is invoked, as a
 * no-argument Kotlin function.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.TransactionSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransactionSheetExtrasProvider extends Lambda implements Function0 {
    public final TransactionSheetActivity activity;

    public TransactionSheetExtrasProvider(TransactionSheetActivity transactionSheetActivity) {
        super(0);
        this.activity = transactionSheetActivity;
    }

    @Override
    public final Object invoke() {
        // Fetched at call time, not at construction.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
