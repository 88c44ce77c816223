package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.TransactionSheetActivity;

import com.cyletec.ComputeFunction;
import com.cyletec.LambdaBase;

/**
 * Supplies the transaction sheet activity's own creation extras, read on each call.
 */
public final class TransactionSheetExtrasProvider extends LambdaBase implements ComputeFunction {
    public final TransactionSheetActivity activity;

    public TransactionSheetExtrasProvider(TransactionSheetActivity transactionSheetActivity) {
        super(0);
        this.activity = transactionSheetActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
