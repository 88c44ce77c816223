/*
 * Turns a payment TransactionException into a PaymentErrorState with a title, a message, an error
 * code and, where present, backend details, and builds a TrainFormationFragment whose argument
 * Bundle carries a trip id, a formation path and a compound train. Subclasses supply the abstract
 * operations, which set a waiter's thread and link and compare-and-set or swap the waiter chain,
 * the listener chain and the value held by FutureCore and FutureHolder objects.
 */
package com.cyletec;

import android.os.Bundle;

import ch.datatrans.payment.exception.BackendException;
import ch.datatrans.payment.exception.TransactionException;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class FlowHelpers {
    /**
     * Table with size 0 and empty key and value arrays, shared as one static instance.
     */
    public static final LongObjectTable EMPTY = new LongObjectTable(0, new long[0], new Object[0]);

    /**
     * Picks exactly one of three branches: the app-missing case, the monthly-billing payment
     * method type, or any other failure. Each branch sets the title and the message; only the last
     * two set errorCode.
     */
    public static PaymentErrorState paymentErrorToUi(TransactionException exception) {
        PaymentErrorState state = new PaymentErrorState(null);
        state.transactionId = "";
        state.exception = exception;
        Throwable cause = exception.getCause();
        // Starts true but is only read in the last branch, which clears it when the failure is not
        // a 3-D Secure one.
        boolean threeDSecure = true;
        // The app-missing check comes first, so it wins even when the payment method type would
        // match the next branch.
        if (TransactionErrors.isTwintAppMissing(exception)) {
            state.title = new Text(StringResources.twint_app_not_installed_error_title, null);
            state.message = new Text(StringResources.twint_app_not_installed_error_message, null);
        } else if (exception.getPaymentMethodType() == PaymentMethodType.CEMBRA_PAY) {
            // A null id from the exception becomes an empty string, so transactionId is never null
            // in this branch.
            String transactionId = exception.getTransactionId();
            if (transactionId == null) {
                transactionId = "";
            }
            state.transactionId = transactionId;
            // Any other cause type leaves both acquirer fields unset, so the acquirer code read
            // below is null.
            BackendException backendException = cause instanceof BackendException ? (BackendException) cause : null;
            if (backendException != null) {
                state.acquirerErrorCode = (String) backendException.getInfo().get("byjunoAcqErrorCode");
                state.authorizationCode = (String) backendException.getInfo().get("byjunoAcqAuthorizationCode");
            }
            // Built even when acquirerErrorCode is null, so the code is then whatever concat
            // returns for a null suffix.
            state.errorCode = StringUtils.concat("CEM-", state.acquirerErrorCode);
            state.title = new Text(StringResources.error_generic_title, null);
            String str = state.acquirerErrorCode;
            // Default message, kept for a null acquirer code and for any code outside 4, 8, 10, 11
            // and 13; for example "7" still gets the credit-rating text.
            int i = StringResources.payment_method_monthly_billing_error_credit_rating;
            if (str != null) {
                switch (str) {
                    case "4":
                        i = StringResources.payment_method_monthly_billing_error_invalid_address;
                        break;
                    case "8":
                        i = StringResources.payment_method_monthly_billing_error_under_legal_age;
                        break;
                    case "10":
                        i = StringResources.payment_method_monthly_billing_error_cannot_identify_at_address;
                        break;
                    case "11":
                        i = StringResources.payment_method_monthly_billing_error_outside_ch;
                        break;
                    case "13":
                        i = StringResources.payment_method_monthly_billing_error_system_maintenance;
                        break;
                    default:
                        break;
                }
            }
            state.message = new Text(i, null);
        } else {
            // Only a BackendException cause supplies a numeric code; any other cause, including
            // null, leads to the fixed fallback below.
            Number backendCode = cause instanceof BackendException ? ((BackendException) cause).getErrorCode() : null;
            if (backendCode != null) {
                // The sign is dropped first, so backend codes -42 and 42 give the same error code.
                state.errorCode = CollectionUtils2.concatWithInt(Math.abs(backendCode.intValue()), "DTR-");
            } else {
                // Fallback code used when the cause carries no backend error code.
                state.errorCode = "DTR-8000";
            }
            state.title = new Text(StringResources.registration_title_zahlungsmittel, null);
            // Chooses between the 3-D Secure registration message and the generic
            // registration-failed message.
            if (!TransactionErrors.isThreeDSecureFailure(exception)) {
                threeDSecure = false;
            }
            state.message = new Text(threeDSecure ? StringResources.payment_registration_error_3dsecure : StringResources.registration_label_zahlungsmittle_failed, null);
        }
        exception.getMessage();
        return state;
    }

    /**
     * Returns a fresh fragment with no view work done; the caller adds it to a fragment manager.
     * The compound train must be Parcelable for putParcelable, which the call site relies on.
     */
    public static TrainFormationFragment newCompoundTrainFragment(String str, String str2, CompoundTrainResponseDto compoundTrainResponseDto) {
        TrainFormationFragment trainFormationFragment = new TrainFormationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_TRIP_APP_ID", str);
        bundle.putString("ARG_FORMATION_PATH", str2);
        // The header flag is always false for fragments built here.
        bundle.putBoolean("ARG_SHOW_HEADER", false);
        bundle.putParcelable("ARG_COMPOUND_TRAIN", compoundTrainResponseDto);
        trainFormationFragment.setArguments(bundle);
        return trainFormationFragment;
    }



    /**
     * The low-level operations below are implemented by subclasses; each compareAndSet variant
     * reports whether the update took place.
     */
    public abstract void setThread(ThreadWaiter waiter, Thread thread);

    public abstract void setNext(ThreadWaiter waiter, ThreadWaiter next);

    public abstract boolean compareAndSetWaiters(FutureCore future, ThreadWaiter expected, ThreadWaiter update);

    public abstract boolean compareAndSetListeners(FutureHolder holder, ExecutionNode expected, ExecutionNode update);

    public abstract ThreadWaiter swapWaiters(FutureHolder holder);

    public abstract boolean compareAndSetValue(FutureCore future, Object expected, Object update);

    public abstract ExecutionNode swapListeners(FutureHolder holder);
}
