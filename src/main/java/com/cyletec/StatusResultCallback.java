/*
 * Adapts wallet callbacks into a `ResultListener2`, with `kind` choosing which callbacks count.
 * Kind 0 handles the status-with-flag and int-with-flag callbacks through `StatusTasks.complete`.
 * Kind 1 handles card recognition results and kind 2 payment data results. Every other callback is
 * ignored for a given kind, so the listener is completed only by the matching one.
 */
package com.cyletec;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;

public final class StatusResultCallback extends WalletCallbacksStub {
    public final int kind;
    public final ResultListener2 callback;

    public StatusResultCallback(int kind, ResultListener2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onStatusWithFlag(Status status, boolean flag) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                StatusTasks.complete(status, flag, this.callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCardRecognitionResult(Status status, PaymentCardRecognitionIntentResponse result) {
        switch (this.kind) {
            case 1:
                int statusCode = status.a;
                ResultListener2 callback = this.callback;
                int constant = StatusConstants.CODE;
                // A field value of zero or below on `status` resolves the listener with the
                // response; any positive value fails it with the exception that `StatusMapper`
                // builds from the status.
                if (statusCode <= 0) {
                    callback.setResult(result);
                } else {
                    callback.setException(StatusMapper.toException(status));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPaymentDataResult(Status status, PaymentData result) {
        switch (this.kind) {
            case 2:
                int statusCode = status.a;
                ResultListener2 callback = this.callback;
                int constant = StatusConstants.CODE;
                // Follows the same rule as card recognition: a value of 0 or below delivers the
                // `PaymentData`, and a positive value delivers a mapped exception.
                if (statusCode <= 0) {
                    callback.setResult(result);
                } else {
                    callback.setException(StatusMapper.toException(status));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onIntWithFlag(int statusCode, boolean flag) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The bare int is wrapped in a `Status` with its other fields null, so both kind-0
                // callbacks complete the listener the same way.
                Status status = new Status(statusCode, null, null, null);
                StatusTasks.complete(status, flag, this.callback);
                break;
            default:
                break;
        }
    }
}
