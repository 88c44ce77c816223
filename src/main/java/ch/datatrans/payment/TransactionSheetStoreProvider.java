package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.TransactionSheetActivity;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Returns the transaction sheet activity's own store, read on each call rather than at
 * construction.
 */
public final class TransactionSheetStoreProvider extends LambdaBase implements ComputeFunction {
    public final TransactionSheetActivity activity;

    public TransactionSheetStoreProvider(TransactionSheetActivity transactionSheetActivity) {
        super(0);
        this.activity = transactionSheetActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
