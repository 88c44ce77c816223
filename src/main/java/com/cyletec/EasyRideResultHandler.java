/*
 * Coroutine body that turns a failed EasyRide action, passed in as an AppError, into the matching
 * dialog on the EasyRide screen. create makes a fresh instance bound to the same fragment and
 * stores the error, and invoke builds one through create and runs invokeSuspend at once, since the
 * body never suspends. invokeSuspend clears the slider box and then tests the error in a fixed
 * order. It either shows one dialog or opens payment method selection, and the request keys from
 * EasyRideFragment tell the fragment which result came back.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Triple;

public final class EasyRideResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Error given to create, held as Object and cast to AppError when the body runs.
     */
    public Object error;
    public final EasyRideFragment fragment;

    public EasyRideResultHandler(EasyRideFragment easyRideFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = easyRideFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EasyRideResultHandler easyRideResultHandler = new EasyRideResultHandler(this.fragment, continuation);
        easyRideResultHandler.error = obj;
        return easyRideResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to AppError, so any other type fails here with
        // ClassCastException; the result of invokeSuspend is discarded and Unit is returned.
        EasyRideResultHandler easyRideResultHandler = (EasyRideResultHandler) create((AppError) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        easyRideResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppError appError = (AppError) this.error;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String str = EasyRideFragment.requestKeyClassSwitch;
        EasyRideFragment easyRideFragment = this.fragment;
        ((EasyRideBinding) easyRideFragment.binding).sliderBox.clear();
        Throwable th = appError.throwable;
        // The first two checks test the AppError itself and the later ones test its wrapped
        // throwable; the first match wins, so an error that fits several branches gets the
        // earliest one.
        if (appError instanceof FeedbackSentException) {
            FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog("", appError.toUiError(), 0, 0, 0, easyRideFragment.getString(StringResourceIds2.cockpit_feedback_card_title_thanks), null, null, false, null, null, 8156), ErrorDialogFragment.TAG);
        } else if (appError instanceof PaymentFailedException) {
            PaymentFailedException paymentFailedException = (PaymentFailedException) appError;
            AppError appError2 = paymentFailedException.appError;
            // A retryable payment failure asks the user to pick a payment method and charge again,
            // while a non-retryable one only offers retry.
            if (paymentFailedException.retryable) {
                Triple triple = null;
                // BonCard texts apply only outside BonCard mode and only when the current B2C
                // payment method is a voucher. A failed voucher charge therefore gets the BonCard
                // purchase-failed title and message plus a second button, while any other method
                // keeps the wrapped error's own texts.
                if (!easyRideFragment.isBonCardMode()) {
                    PaymentMethodInfo.B2C current = easyRideFragment.paymentMethodHolder().current();
                    if ((current != null ? current.type : null) == PaymentMethodType.VOUCHER) {
                        triple = new Triple(new Integer(StringResourceIds2.label_select_other_payment_method), new Integer(StringResourceIds2.boncard_purchase_failed_button), UiError.copy(appError2.toUiError(), new Text(StringResourceIds2.boncard_purchase_failed_title, null), new Text(StringResourceIds2.boncard_purchase_failed_message, null), null, null, null, 124));
                    }
                }
                // Fallback when no voucher case matched: the choose-payment-method button, 0 as
                // the second button id, and the wrapped error unchanged.
                if (triple == null) {
                    triple = new Triple(new Integer(StringResourceIds2.easyride_choose_payment_method), new Integer(0), appError2.toUiError());
                }
                int intValue = ((Number) triple.first).intValue();
                int intValue2 = ((Number) triple.second).intValue();
                UiError uiError = (UiError) triple.third;
                FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog(EasyRideFragment.requestKeySelectPaymentMethodAndImmediateCharge, uiError, intValue, 0, intValue2, easyRideFragment.getString(StringResourceIds2.easyride_settle_outstanding_payment_title), null, null, false, null, null, 8136), ErrorDialogFragment.TAG);
            } else {
                // Uses the wrapped AppError's texts with the generic error key.
                FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog(EasyRideFragment.requestKeyError, appError2.toUiError(), StringResourceIds2.label_retry_retry, 0, 0, easyRideFragment.getString(StringResourceIds2.easyride_settle_outstanding_payment_title), null, null, false, null, null, 8152), ErrorDialogFragment.TAG);
            }
        } else if (th instanceof MessageException2) {
            // No dialog here; payment method selection starts directly, with the key that
            // continues to check-in.
            easyRideFragment.selectPaymentMethod(EasyRideFragment.requestKeySelectPaymentMethodAndCheckin);
        } else if (th instanceof NoPaymentMethodAvailableException) {
            AllowedPaymentMethodsPerRole allowedPaymentMethods = ((NoPaymentMethodAvailableException) th).allowedPaymentMethods;
            // Shows the methods the exception lists as allowed, along with the product type from
            // the fragment's lazy value.
            FragmentUtils.addFragment(easyRideFragment, PaymentMethodDialogs.newPaymentMethodsDialog(allowedPaymentMethods, null, (ProductType) easyRideFragment.paymentMethodsLazy.getValue(), 2), PaymentMethodDialogFragment.TAG);
        } else if (th instanceof FirstCheckinAlertException) {
            // First check-in is shown as a hint-style notice built from fixed texts, not from the
            // error.
            FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog(EasyRideFragment.requestKeyHintFirstUse, new UiError(new Text(StringResourceIds2.easyride_first_checkin_alert_title, null), new Text(StringResourceIds2.easyride_first_checkin_alert_message, null), null, AlertStyle.HINT, 60), StringResourceIds2.easyride_first_checkin_alert_start_ride, 0, 0, easyRideFragment.getString(StringResourceIds2.easyride_label), null, null, false, null, null, 8152), ErrorDialogFragment.TAG);
        } else if (appError.isSelectOtherPaymentMethod()) {
            // Errors flagged for another payment method get a change-payment button under their
            // own key.
            FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog(EasyRideFragment.requestKeyCheckinFailedBecauseOfPaymentMethod, appError.toUiError(), StringResourceIds2.easyride_change_payment, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
        } else {
            // Any other error gets a plain dialog with the generic error key.
            FragmentUtils.addFragment(easyRideFragment, ErrorDialogFactory.newErrorDialog(EasyRideFragment.requestKeyError, appError.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), ErrorDialogFragment.TAG);
        }
        return Unit.INSTANCE;
    }
}
