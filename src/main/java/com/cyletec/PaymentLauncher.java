package com.cyletec;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ch.datatrans.payment.api.Transaction;
import ch.datatrans.payment.api.TransactionOptions;
import ch.datatrans.payment.api.TransactionRegistry;
import ch.datatrans.payment.paymentmethods.Card;
import ch.datatrans.payment.paymentmethods.GooglePayConfig;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PaymentLauncher {
    public static BooleanCallback callback;
    public static final ArrayList activityStack = new ArrayList();

    /**
     * str must not be null, because getClass() throws at once. card is optional.
     */
    public static void startTransaction(BooleanCallback booleanCallback, String str, boolean z, Card card) {
        str.getClass();
        FragmentActivity fragmentActivity = (FragmentActivity) CollectionsKt.last(activityStack);
        // callback is static and replaced on every call, so only the latest transaction's callback
        // is kept.
        callback = booleanCallback;
        Transaction transaction = card != null ? new Transaction(str, card) : new Transaction(str);
        Context applicationContext = fragmentActivity.getApplicationContext();
        applicationContext.getClass();
        // The application context must be an SbbApplication; any other type throws
        // ClassCastException.
        SbbApplication appContext2 = (SbbApplication) applicationContext;
        AppPreferences preferences = (AppPreferences) AppPreferences.PROVIDER.get(fragmentActivity);
        TransactionOptions options = transaction.getOptions();
        options.setSuppressCriticalErrorDialog(true);
        SbbApplication sbbApplication = (SbbApplication) appContext2;
        String string = sbbApplication.getString(ResultCodes.scheme_datatrans_relay);
        string.getClass();
        options.setAppCallbackScheme(string);
        // Pinning stays on unless DISABLE_CERTIFICATE_PINNING is set; pinningDisabledDefault
        // applies when that preference is absent.
        options.setUseCertificatePinning(!preferences.sharedPreferences.getBoolean("DISABLE_CERTIFICATE_PINNING", preferences.pinningDisabledDefault));
        // Outside production builds, test mode is used unless PAYMENTS_DATATRANS_PROD is set to
        // true.
        if (!sbbApplication.isProductionBuild()) {
            options.setTesting(!preferences.sharedPreferences.getBoolean("PAYMENTS_DATATRANS_PROD", false));
        }
        // Google Pay is configured only when z is true.
        if (z) {
            List googlePayNetworks = PaymentMethodType.supportedGooglePayNetworks;
            options.setGooglePayConfig(new GooglePayConfig.Builder(googlePayNetworks, "Example Merchant").showLargeButton().build());
        }
        TransactionRegistry.INSTANCE.startTransaction(fragmentActivity, transaction);
    }
}
