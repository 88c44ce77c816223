/*
 * Kotlin suspend lambda that handles either a PaymentMethodsDto or an AppError for a
 * ManagePaymentMethodDialog. Kind 0 puts the DTO in a Bundle under resultPaymentMethods, passes it
 * with the requestUpdatePaymentMethods key to the parent FragmentManager's j0, then clears result
 * listeners. Any other kind registers a Transform(25) request listener and adds an error dialog
 * built from the AppError. invoke makes a fresh copy through create and runs invokeSuspend at
 * once, which finishes without suspending.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PaymentResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ManagePaymentMethodDialog dialog;
    /**
     * Holds the lambda argument; create sets it on the new copy and invokeSuspend reads it.
     */
    public Object result;

    public PaymentResultLambda(ManagePaymentMethodDialog managePaymentMethodDialog, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.dialog = managePaymentMethodDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with the same dialog and kind and the argument in
        // result, leaving this instance's result untouched.
        switch (this.kind) {
            case 0:
                PaymentResultLambda paymentResultLambda = new PaymentResultLambda(this.dialog, continuation, 0);
                paymentResultLambda.result = obj;
                return paymentResultLambda;
            default:
                PaymentResultLambda paymentResultLambda2 = new PaymentResultLambda(this.dialog, continuation, 1);
                paymentResultLambda2.result = obj;
                return paymentResultLambda2;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast fixes the argument type per kind, PaymentMethodsDto for kind 0 and AppError
        // otherwise; a wrong type throws ClassCastException before any work.
        switch (this.kind) {
            case 0:
                ((PaymentResultLambda) create((PaymentMethodsDto) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PaymentResultLambda) create((AppError) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object value = this.result;
        ManagePaymentMethodDialog managePaymentMethodDialog = this.dialog;
        switch (this.kind) {
            case 0:
                PaymentMethodsDto paymentMethodsDto = (PaymentMethodsDto) value;
                // throwOnFailure rethrows only when the resume value is a failed Result; invoke
                // passes Unit, so that path carries straight on.
                ResultKt.throwOnFailure(obj);
                String str = ManagePaymentMethodDialog.requestUpdatePaymentMethods;
                Bundle bundle = new Bundle();
                String str2 = ManagePaymentMethodDialog.resultPaymentMethods;
                // getClass() acts as a null check: a null key throws NullPointerException before
                // the Bundle is filled.
                str2.getClass();
                bundle.putParcelable(str2, paymentMethodsDto);
                managePaymentMethodDialog.getParentFragmentManager().j0(str, bundle);
                androidx.fragment.app.FragmentManager parentFragmentManager = managePaymentMethodDialog.getParentFragmentManager();
                parentFragmentManager.getClass();
                // Listeners are cleared only after j0 has received the key and bundle.
                FragmentManagers.clearResultListeners(parentFragmentManager, null);
                return unit;
            default:
                AppError appError = (AppError) value;
                ResultKt.throwOnFailure(obj);
                androidx.fragment.app.FragmentManager parentFragmentManager2 = managePaymentMethodDialog.getParentFragmentManager();
                parentFragmentManager2.getClass();
                // The request listener is registered before the error dialog is added, so it is in
                // place once the dialog exists.
                FragmentManagers.registerRequestListener(parentFragmentManager2, new Transform(25));
                String str3 = ErrorDialogFragment.TAG;
                FragmentUtils.addFragment(managePaymentMethodDialog, ErrorDialogFactory.newErrorDialog(ManagePaymentMethodDialog.requestKeyDeleteRetryDialog, appError.toUiError(), 0, 0, 0, null, null, null, true, null, null, 7676), str3);
                return unit;
        }
    }
}
