/*
 * Bridges the Samsung Pay status check to a SamsungPayHandler; the handler and the pending
 * SuspendResult stored here are the same ones later passed to CardInfoListener, so one suspended
 * call is resumed whichever path is taken.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.cyletec.SuspendResult;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

/**
 * Listener for Samsung Pay status results.
 * <p>
 * Only status 2 goes on to request the card info; every other status and every failure
 * is reported back through the handler.
 */
public final class SamsungPayStatusListener implements StatusListener {
    public final SamsungPayHandler owner;
    public final SuspendResult callback;

    public SamsungPayStatusListener(SamsungPayHandler handler, SuspendResult suspendResult) {
        this.owner = handler;
        this.callback = suspendResult;
    }

    /**
     * The error code is ignored; only the bundle is passed on, so the handler sees the same call
     * as for a success status other than 2.
     */
    public final void onFail(int i, Bundle bundle) {
        this.owner.resumeWithStatus(this.callback, bundle);
    }

    public final void onSuccess(final int i, Bundle bundle) {
        if (i == 0) {
            this.owner.resumeWithStatus(this.callback, bundle);
        } else if (i == 1) {
            this.owner.resumeWithStatus(this.callback, bundle);
        } else if (i != 2) {
            this.owner.resumeWithStatus(this.callback, bundle);
        } else {
            final SuspendResult suspendResult = this.callback;
            suspendResult.getClass();
            final SamsungPayHandler handler = this.owner;
            // Builds partner info from the handler's config and service id, then asks a new
            // PaymentManager for card info with an empty bundle; the CardInfoListener receives the
            // same SuspendResult so the card result resumes it.
            PartnerInfo partnerInfoCreatePartnerInfo$lib_release = handler.config.createPartnerInfo$lib_release(handler.serviceId);
            new PaymentManager(handler.context, partnerInfoCreatePartnerInfo$lib_release).requestCardInfo(new Bundle(), new CardInfoListener(handler, suspendResult));
        }
    }
}
