/*
 * Starts a Datatrans payment transaction over the last activity in activityStack and routes its
 * outcome to one static callback. startTransaction subscribes the shared listener, stores the
 * caller's callback, builds the transaction with or without a card, sets its options from app
 * preferences and build type, then hands it to TransactionRegistry. Because deliver reads callback
 * only when an outcome arrives, a newer startTransaction call redirects the outcome of any earlier
 * transaction that is still pending.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import ch.datatrans.payment.api.Transaction;
import ch.datatrans.payment.exception.TransactionException;
import ch.datatrans.payment.api.TransactionListener;
import ch.datatrans.payment.api.TransactionOptions;
import ch.datatrans.payment.api.TransactionRegistry;
import ch.datatrans.payment.api.TransactionSuccess;
import ch.datatrans.payment.paymentmethods.Card;
import ch.datatrans.payment.paymentmethods.GooglePayConfig;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class PaymentLauncher {
    /**
     * Receives the outcome of the latest transaction as a payment result: SuccessResult,
     * PaymentTransactionFailure or PaymentResultCancelled (the purchase and activation steps hand
     * in their result handlers, e.g. DispatchingLambda kind 6).
     */
    public static Function1 callback;
    /** The alive activities (ActivityRegistry); the transaction runs over the last one. */
    public static final List activityStack = ActivityRegistry.activities;

    /**
     * Hands each transaction outcome that the Datatrans registry reports to the current callback,
     * as its payment result.
     */
    private static final TransactionListener RESULT_LISTENER = new TransactionListener() {
        @Override
        public void onTransactionSuccess(TransactionSuccess result) {
            deliver(new SuccessResult(result));
        }

        @Override
        public void onTransactionError(TransactionException exception) {
            deliver(new PaymentTransactionFailure(exception));
        }

        @Override
        public void onTransactionCancel(String reason) {
            deliver(PaymentResultCancelled.INSTANCE);
        }
    };

    /**
     * Reads callback once into a local so the null check and the call use the same reference; when
     * no callback is set, the result is dropped.
     */
    private static void deliver(Object result) {
        Function1 current = callback;
        if (current != null) {
            current.invoke(result);
        }
    }

    /**
     * str must not be null, or getClass throws NullPointerException first; a non-null card selects
     * a card transaction over a plain one, and z adds a Google Pay configuration.
     */
    public static void startTransaction(Function1 booleanCallback, String str, boolean z, Card card) {
        str.getClass();
        // last throws NoSuchElementException when the stack is empty, before the listener is
        // subscribed or the callback replaced.
        FragmentActivity fragmentActivity = (FragmentActivity) CollectionsKt.last(activityStack);
        // The outcome comes back through the registry's listeners, for as long as the process lives.
        Transaction.subscribe(ProcessLifecycleOwner.get(), RESULT_LISTENER);
        callback = booleanCallback;
        Transaction transaction = card != null ? new Transaction(str, card) : new Transaction(str);
        Context applicationContext = fragmentActivity.getApplicationContext();
        applicationContext.getClass();
        SbbApplication appContext2 = (SbbApplication) applicationContext;
        AppPreferences preferences = AppPreferences.PROVIDER.get(fragmentActivity);
        TransactionOptions options = transaction.getOptions();
        options.setSuppressCriticalErrorDialog(true);
        SbbApplication sbbApplication = appContext2;
        String string = sbbApplication.getString(ResultCodes.scheme_datatrans_relay);
        string.getClass();
        options.setAppCallbackScheme(string);
        // Pinning stays on unless DISABLE_CERTIFICATE_PINNING is true; when that key is absent,
        // pinningDisabledDefault decides.
        options.setUseCertificatePinning(!preferences.sharedPreferences.getBoolean("DISABLE_CERTIFICATE_PINNING", preferences.pinningDisabledDefault));
        // Production builds keep the library's testing default; other builds run in testing mode
        // unless PAYMENTS_DATATRANS_PROD is true.
        if (!sbbApplication.isProductionBuild()) {
            options.setTesting(!preferences.sharedPreferences.getBoolean("PAYMENTS_DATATRANS_PROD", false));
        }
        if (z) {
            List googlePayNetworks = PaymentMethodType.supportedGooglePayNetworks;
            options.setGooglePayConfig(new GooglePayConfig.Builder(googlePayNetworks, "Example Merchant").showLargeButton().build());
        }
        TransactionRegistry.INSTANCE.startTransaction(fragmentActivity, transaction);
    }
}
