/*
 * Fragment-result callback for PaymentMethodAddFragment, where kind chooses how the result bundle
 * is read. Kind 0 handles an error dialog result: result 3 opens an Intent saved in the extra
 * bundle, while result 1 either tracks a screen transition and launches CoroutineTaskRunner with
 * argument 25 when the edit flag is set, or else opens the saved Intent. Any kind above 1 stores
 * PaymentMethodsDto returned by AddCreditCardFragment in the view model and sends the fragment's
 * result. Every path returns Unit.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.os.BundleCompat;
import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResultListener6 implements Function2 {
    public final PaymentMethodAddFragment owner;

    public final int kind;

    public ResultListener6(PaymentMethodAddFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object key, Object bundle) {
        Tracker tracker;

        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        PaymentMethodAddFragment fragment = this.owner;
        String requestKey = (String) key;
        Bundle bundle2 = (Bundle) bundle;
        // Set to 1 only for dialog result 1; any result other than 1 or 3 leaves kind 0 doing
        // nothing.
        int n = 0;
        switch (kind) {
            case 0: {
                String intentKey = PaymentMethodAddFragment.KEY_WEBSITE_INTENT;

                Objects.requireNonNull(requestKey);
                Objects.requireNonNull(bundle2);

                // The extra bundle may be missing, so each path that needs it checks for null
                // first.
                Bundle resultBundle = bundle2.getBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT");
                // Example: result 3 with an Intent under KEY_WEBSITE_INTENT starts that activity;
                // with no Intent stored, nothing happens.
                if (bundle2.getInt("KEY_ERROR_DIALOG_RESULT") == 3) {
                    if (resultBundle != null) {
                        Intent intent = BundleCompat.getParcelable(resultBundle, intentKey, Intent.class);

                        if (intent != null) fragment.startActivity(intent);
                    }
                } else {
                    if (bundle2.getInt("KEY_ERROR_DIALOG_RESULT") == 1) n = 1;

                    if (n != 0) {
                        // The edit flag takes priority: with result 1 and the flag true, the
                        // screen is tracked and the task launched, and a stored Intent is not
                        // started.
                        if (resultBundle != null && resultBundle.getBoolean(PaymentMethodAddFragment.KEY_SHOW_EDIT_SWISSPASS)) {
                            tracker = (Tracker) fragment.paymentMethodScope.getValue();
                            TrackingScreen screen = new TrackingScreen("Daten bei SwissPass \u00e4ndern", false, null, null, null, 30);
                            tracker.trackScreenTransition(screen, null);

                            BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineTaskRunner(fragment, null, 25));
                        } else if (resultBundle != null) {
                            Intent intent = BundleCompat.getParcelable(resultBundle, intentKey, Intent.class);

                            if (intent != null) fragment.startActivity(intent);
                        }
                    }
                }

                return unit;
            }
            case 1: {
                String str = PaymentMethodAddFragment.CLASS_NAME;

                // Only result 1 launches the task; any other result returns with no effect.
                boolean dismiss = TextUtils2.getBundleInt(requestKey, bundle2, "KEY_ERROR_DIALOG_RESULT") == 1;

                if (dismiss) {
                    // "Add address" of the SHOW_SWISSPASS_PROFILE hint: the address is kept in the
                    // SwissPass account, so its page opens as in kind 0's edit path.
                    BuildersKt.launch(AppScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineTaskRunner(fragment, null, 25));
                }

                return unit;
            }
            default: {
                String str = PaymentMethodAddFragment.CLASS_NAME;

                Objects.requireNonNull(requestKey);
                Objects.requireNonNull(bundle2);

                // Without a PaymentMethodsDto in the bundle, the view model is left unchanged and
                // no result is sent.
                PaymentMethodsDto paymentMethods = BundleCompat.getParcelable(bundle2, AddCreditCardFragment.RESULT_PAYMENT_METHODS_KEY, PaymentMethodsDto.class);

                if (paymentMethods != null) {
                    PaymentMethodRegistrationViewModel vm = fragment.getViewModel();
                    vm.paymentMethods = paymentMethods;

                    fragment.sendResult();
                }
                return unit;
            }
        }
    }
}
