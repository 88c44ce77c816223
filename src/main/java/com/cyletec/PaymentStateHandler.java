/*
 * Coroutine body used by the payment-method-add fragment for two flows: with classId 0 it applies
 * a ViewState to the content and loading views, otherwise it turns an AppError into an error
 * dialog. invoke() calls create() to build a new instance whose value holds the collected item,
 * then runs invokeSuspend() on it. One payment error case gets a dedicated dialog whose bundle
 * holds a login-data flag and an explanation-page intent. Other errors get either an address hint
 * dialog or a generic dialog, depending on the backend action.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ch.datatrans.payment.exception.TransactionException;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;
import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PaymentStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // The collected item: a ViewState for classId 0, an AppError otherwise
    public Object value;
    public final int classId;
    public final PaymentMethodAddFragment fragment;

    /**
     * classId 0 handles ViewState items and every other value handles AppError items; create()
     * turns any non-zero value into 1.
     */
    public PaymentStateHandler(PaymentMethodAddFragment paymentMethodAddFragment, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.fragment = paymentMethodAddFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance rather than reusing this one, so value is never shared
        // between emissions; invokeSuspend's result is dropped and Unit returned.
        switch (this.classId) {
            case 0:
                ((PaymentStateHandler) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PaymentStateHandler) create((AppError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                ViewState viewState = (ViewState) this.value;
                // Rethrows if the resume argument is a failure result, before any view is touched.
                ResultKt.throwOnFailure(obj);
                String className = PaymentMethodAddFragment.CLASS_NAME;
                ViewBindingHolder viewBindingHolder = this.fragment.binding;
                PaymentMethodAddBinding binding = (PaymentMethodAddBinding) viewBindingHolder;
                // View.VISIBLE is 0 and View.GONE is 8, so content shows only for Loading(false)
                // or Success. For example, Loading(true) hides content and shows the spinner.
                // Matching a newly built Loading(false) relies on ViewState's equals, not
                // identity.
                binding.contentContainer.setVisibility((Intrinsics.areEqual(viewState, new ViewState.Loading(false)) || Intrinsics.areEqual(viewState, ViewState.Success.INSTANCE)) ? 0 : 8);
                View view = binding.loadingCentered;
                // Exact inverse of the content condition, so exactly one of the two views is
                // visible.
                view.setVisibility(Intrinsics.areEqual(viewState, new ViewState.Loading(false)) || Intrinsics.areEqual(viewState, ViewState.Success.INSTANCE) ? 8 : 0);
                // Success also sends the fragment's result, after the views are updated.
                if (Intrinsics.areEqual(viewState, ViewState.Success.INSTANCE)) {
                    this.fragment.sendResult();
                }
                return Unit.INSTANCE;
            default:
                AppError appError = (AppError) this.value;
                ResultKt.throwOnFailure(obj);
                // Only a PaymentError whose throwable is a TransactionException of the checked
                // payment method type gets the dedicated dialog. Any other error, or a
                // non-matching cause, falls through to the action check below.
                if (appError instanceof PaymentError) {
                    PaymentError paymentError = (PaymentError) appError;
                    Throwable cause = paymentError.throwable;
                    // A null cause or another exception type gives a null type, which never equals
                    // the constant below.
                    TransactionException transactionException = cause instanceof TransactionException ? (TransactionException) cause : null;
                    PaymentMethodType paymentMethodType = transactionException != null ? transactionException.getPaymentMethodType() : null;
                    PaymentMethodType cembraPay = PaymentMethodType.CEMBRA_PAY;
                    if (paymentMethodType == cembraPay) {
                        String currentClassName = PaymentMethodAddFragment.CLASS_NAME;
                        boolean isCode4 = Intrinsics.areEqual((Object) paymentError.errorCode, (Object) "4");
                        boolean isLoginDataError = true;
                        // Codes "4" and "10" mark a login-data error; the comparison is null-safe,
                        // so a null code just fails to match.
                        if (!isCode4 && !Intrinsics.areEqual((Object) paymentError.errorCode, (Object) "10")) {
                            isLoginDataError = false;
                        }
                        boolean isCode8 = Intrinsics.areEqual((Object) paymentError.errorCode, (Object) "8");
                        boolean isCode11 = Intrinsics.areEqual((Object) paymentError.errorCode, (Object) "11");
                        boolean isCode13 = Intrinsics.areEqual((Object) paymentError.errorCode, (Object) "13");
                        int secondaryButtonText = R.string.payment_method_monthly_billing_contact_byjuno;
                        // A login-data error gets the edit-login label, codes "8", "11" and "13"
                        // get 0 (no text), and any other code gets the contact label. Example:
                        // "10" gives edit-login primary and contact secondary; "8" gives 0 and 0;
                        // "2" gives contact primary and 0 secondary.
                        int primaryButtonText = isLoginDataError ? R.string.label_edit_swisspass_login_data : (isCode8 || isCode11 || isCode13) ? 0 : R.string.payment_method_monthly_billing_contact_byjuno;
                        // The contact label goes on the secondary button only for login-data
                        // errors.
                        if (!isLoginDataError) {
                            secondaryButtonText = 0;
                        }
                        String requestKey = PaymentMethodAddFragment.REQUEST_KEY_ERROR_CEMBRAPAY;
                        UiError uiError = paymentError.toUiError();
                        String title = this.fragment.getString(R.string.registration_title_zahlungsmittel);
                        Bundle bundle = new Bundle();
                        // Stored in the bundle handed to the dialog, together with the explanation
                        // intent built below.
                        bundle.putBoolean(PaymentMethodAddFragment.EXTRA_EDIT_LOGIN_DATA, isLoginDataError);
                        Context context = this.fragment.requireContext();
                        // Assumes the application object is the app's own application class; any
                        // other type throws ClassCastException.
                        Context applicationContext = context.getApplicationContext();
                        // The base address depends on whether the application reports a production
                        // build.
                        String baseUrl = ((SbbApplication) applicationContext).isProduction() ? "https://cembrapay.ch"
                                : "https://ext-test.cembrapay.ch";
                        String languageTag = context.getString(R.string.language_tag_simple);
                        // Appends "/", the language tag and the explanation path, then the error's
                        // request and response as the req and res query values.
                        String explanationUrl = baseUrl.concat(StringBuilders.of("/", languageTag, "/sbb/explanation?req=", paymentError.request, "&res=").append(paymentError.response)
                                .toString());
                        // The view intent is not started here; it only goes into the dialog's
                        // bundle.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(explanationUrl));
                        bundle.putParcelable(PaymentMethodAddFragment.EXTRA_EXPLANATION_INTENT, intent);
                        FragmentUtils.showDialog(this.fragment, ErrorDialogFactory.newInstance(requestKey, uiError, primaryButtonText, 0, secondaryButtonText, title, null, null, true, null, bundle, 5576), ErrorDialogFragment.TAG);
                        // Returns early so neither dialog below is also shown.
                        return Unit.INSTANCE;
                    }
                }
                BackendErrorDto.MobservAction mobservAction = appError.mobservAction;
                // This backend action gets a hint-styled dialog with an add-address button and a
                // missing-address title under its own request key. Any other action, null
                // included, gets the plain dialog.
                if (mobservAction == BackendErrorDto.MobservAction.SHOW_SWISSPASS_PROFILE) {
                    FragmentUtils.showDialog(this.fragment, ErrorDialogFactory.newInstance(PaymentMethodAddFragment.REQUEST_KEY_ERROR_SWISSPASS, UiError.copy$default(appError.toUiError(), null, null, null, null, AlertStyle.HINT, 63),
                            R.string.label_add_address, 0, 0, this.fragment.requireContext().getString(R.string.label_address_missing),
                            null, null, false, null, null, 8152), ErrorDialogFragment.TAG);
                } else {
                    PaymentMethodAddFragment paymentMethodAddFragment = this.fragment;
                    String tag = ErrorDialogFragment.TAG;
                    // Generic fallback: the error's own UiError with no custom button text or
                    // title.
                    FragmentUtils.showDialog(paymentMethodAddFragment, ErrorDialogFactory.newInstance(PaymentMethodAddFragment.REQUEST_KEY_ERROR, appError.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), ErrorDialogFragment.TAG);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                PaymentStateHandler paymentStateHandler = new PaymentStateHandler(this.fragment, continuation, 0);
                paymentStateHandler.value = obj;
                return paymentStateHandler;
            }
            default: {
                PaymentStateHandler paymentStateHandler = new PaymentStateHandler(this.fragment, continuation, 1);
                paymentStateHandler.value = obj;
                return paymentStateHandler;
            }
        }
    }
}
