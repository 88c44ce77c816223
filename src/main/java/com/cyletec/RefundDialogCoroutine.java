/*
 * Coroutine body for the refund form, with two jobs chosen by mode. Mode 0 receives a
 * UserFacingException and opens an error dialog on the fragment. Mode 1 receives a
 * DepartureTableState and shows or hides the form content. create copies mode and fragment into a
 * new instance carrying the argument. invoke then runs that instance's body once and returns Unit.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class RefundDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public Object argument;
    public final RefundFormFragment fragment;

    public RefundDialogCoroutine(RefundFormFragment refundFormFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.fragment = refundFormFragment;
    }

    /**
     * Each call yields a new instance, so the argument is never shared between emissions; any mode
     * other than 0 maps to mode 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        RefundFormFragment refundFormFragment = this.fragment;
        switch (i) {
            case 0:
                RefundDialogCoroutine refundDialogCoroutine = new RefundDialogCoroutine(refundFormFragment, continuation, 0);
                refundDialogCoroutine.argument = obj;
                return refundDialogCoroutine;
            default:
                RefundDialogCoroutine refundDialogCoroutine2 = new RefundDialogCoroutine(refundFormFragment, continuation, 1);
                refundDialogCoroutine2.argument = obj;
                return refundDialogCoroutine2;
        }
    }

    /**
     * The argument is cast to UserFacingException in mode 0 and to DepartureTableState otherwise;
     * a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                RefundDialogCoroutine refundDialogCoroutine = (RefundDialogCoroutine) create((UserFacingException) obj, (Continuation) obj2);
                refundDialogCoroutine.invokeSuspend(unit);
                return unit;
            default:
                RefundDialogCoroutine refundDialogCoroutine2 = (RefundDialogCoroutine) create((DepartureTableState) obj, (Continuation) obj2);
                refundDialogCoroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = 0;
        RefundFormFragment refundFormFragment = this.fragment;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                UserFacingException error = (UserFacingException) obj2;
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only a throwable that is a BackendErrorWrapper with a non-null backend error
                // sets i2 to 1.
                Throwable th = error.throwable;
                BackendErrorWrapper backendErrorWrapper = th instanceof BackendErrorWrapper ? (BackendErrorWrapper) th : null;
                if ((backendErrorWrapper != null ? backendErrorWrapper.getBackendError() : null) != null) {
                    i2 = 1;
                }
                // With the eSAV app available and a backend error, the dialog message is replaced
                // and a button label is added. The result bundle carries KEY_USE_FALLBACK = true,
                // so the caller can tell this dialog apart.
                if (((Boolean) refundFormFragment.getViewModel().esavAppAvailable.getValue()).booleanValue() && i2 != 0) {
                    UiError refundError = UiError.copy(error.toUiError(), null, new Text(StringResourceIds2.refund_esav_app_error_message, null), null, null, null, 125);
                    String string = refundFormFragment.getString(StringResourceIds2.label_refund_refundable_basic);
                    int i3 = StringResourceIds2.refund_esav_app_error_button;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_USE_FALLBACK", true);
                    FragmentUtils.addFragment(refundFormFragment, TypeSystemContext.newErrorDialog("REQUEST_KEY_ERROR_DIALOG", refundError, i3, 0, 0, string, null, null, false, null, bundle, 6104), ErrorDialogFragment.TAG);
                } else {
                    // The refundable-basic label is passed only for backend errors; for other
                    // errors the label is null.
                    String string2 = i2 != 0 ? i2 != 1 ? null : refundFormFragment.getString(StringResourceIds2.label_refund_refundable_basic) : null;
                    if (i2 == 0 || i2 == 1) {
                        FragmentUtils.addFragment(refundFormFragment, TypeSystemContext.newErrorDialog("REQUEST_KEY_ERROR_DIALOG", error.toUiError(), 0, 0, 0, string2, null, null, false, null, null, 8156), ErrorDialogFragment.TAG);
                        break;
                    } else {
                        Assertions.unreachable();
                        return null;
                    }
                }
                break;
            default:
                // Loading hides the content (GONE = 8) and any other state shows it (VISIBLE = 0).
                DepartureTableState departureTableState = (DepartureTableState) obj2;
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean equals = departureTableState instanceof DepartureTableLoading;
                ViewBinding viewBinding = refundFormFragment.binding;
                ((RefundFormBinding) viewBinding).contentView.setVisibility(!equals ? 0 : 8);
                if (departureTableState instanceof CachedOutcome) {
                    ViewBinding viewBinding2 = refundFormFragment.binding;
                    // A CachedOutcome overrides that choice: data true keeps i2 at 0 (VISIBLE),
                    // and false sets it to 8 (GONE).
                    if (!((Boolean) ((CachedOutcome) departureTableState).getData()).booleanValue()) {
                        i2 = 8;
                    }
                    ((RefundFormBinding) viewBinding2).contentView.setVisibility(i2);
                    break;
                }
                break;
        }
        return unit;
    }
}
