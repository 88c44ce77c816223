/*
 * Reports the Vipps payment method as available when the matching app package is installed on the
 * device.
 */
package ch.datatrans.payment;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

import kotlin.coroutines.Continuation;

public final class VippsAvailabilityChecker implements PaymentMethodAvailability {
    public final Context context;
    public final boolean testMode;

    public VippsAvailabilityChecker(Application application, boolean testMode) {
        application.getClass();
        this.context = application;
        this.testMode = testMode;
    }

    @Override
    public final Object isAvailable(Continuation continuation) {
        boolean installed = true;
        try {
            // Test mode looks up the test app package instead. A missing package throws
            // NameNotFoundException, which becomes false; the continuation is unused and the
            // boolean is returned directly.
            this.context.getPackageManager().getPackageInfo(this.testMode ? "no.dnb.vipps.mt" : "no.dnb.vipps", 0);
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        return installed;
    }

    @Override
    public final PaymentMethodType getType() {
        return PaymentMethodType.VIPPS;
    }
}
