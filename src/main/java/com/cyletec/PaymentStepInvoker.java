/*
 * One Function1 class that serves as several callbacks for a BaseTransactionActivity: the kind
 * fixed at construction picks which static handler receives the argument, and that handler's
 * return value is passed back.
 */
package com.cyletec;

import ch.datatrans.payment.BaseTransactionActivity;
import ch.datatrans.payment.TransactionMessage;
import ch.datatrans.payment.TransactionResult;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentStepInvoker implements Function1 {

    public final int kind;

    public final BaseTransactionActivity activity;

    public PaymentStepInvoker(BaseTransactionActivity baseTransactionActivity, int i) {
        this.kind = i;
        this.activity = baseTransactionActivity;
    }

    @Override // com.cyletec.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 5 map to one handler each; any other value, negatives included, goes to
        // showWebFragment. The argument is cast to the handler's type, so a wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return BaseTransactionActivity.forwardResult(this.activity, (TransactionResult) obj);
            case 1:
                return BaseTransactionActivity.updateBackButton(this.activity, (Boolean) obj);
            case 2:
                return BaseTransactionActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 3:
                return BaseTransactionActivity.onProgressChanged(this.activity, (Boolean) obj);
            case 4:
                return BaseTransactionActivity.onShowMessage(this.activity, (TransactionMessage) obj);
            case 5:
                return BaseTransactionActivity.onCancelDialog(this.activity, (Unit) obj);
            default:
                return BaseTransactionActivity.showWebFragment(this.activity, (Unit) obj);
        }
    }
}
