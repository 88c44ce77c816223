/*
 * A two-argument Kotlin suspend lambda whose caseIndex picks one of three checkout actions on the
 * owning fragment: show a biometric description dialog, show the terms for a payment-method
 * change, or open the B2B purchase dialog. invoke builds a fresh copy through create and runs it,
 * so each call uses its own instance. None of the bodies suspends; each rethrows a failed result
 * and otherwise returns Unit.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SuspendLambdaState extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects which of the three bodies this lambda runs.
     */
    public final int caseIndex;

    public final CheckoutPaymentFragment owner;

    /**
     * The arity of 2 passed to the superclass matches Function2.
     */
    public SuspendLambdaState(final CheckoutPaymentFragment owner, final Continuation completion, final int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        switch (caseIndex) {
            case 0 -> {
                return new SuspendLambdaState(owner, completion, 0);
            }
            case 1 -> {
                return new SuspendLambdaState(owner, completion, 1);
            }
            default -> {
                return new SuspendLambdaState(owner, completion, 2);
            }
        }
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0 -> {
                ((SuspendLambdaState) create(((Unit) value), ((Continuation) completion))).invokeSuspend(unit);
                return unit;
            }
            case 1 -> {
                ((SuspendLambdaState) create(((Unit) value), ((Continuation) completion))).invokeSuspend(unit);
                return unit;
            }
            default -> {
                ((SuspendLambdaState) create(((Unit) value), ((Continuation) completion))).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0 -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception when the result passed in is a failed
                // Kotlin Result, so the dialog is shown only on success.
                ResultKt.throwOnFailure(result);
                String tag = CheckoutPaymentFragment.TAG;
                // The dialog's action is a TicketActionHandler for the same fragment, built with
                // case 5.
                FragmentDialogs.show(owner, StringResourceIds2.auth_biometric_dialog_description,
                        new TicketActionHandler(this.owner, 5));
                return unit;
            }
            case 1 -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                owner.showTermsAndConditions(CheckoutPaymentFragment.requestKeyChangePaymentMethodInProcess);
                return unit;
            }
            default -> {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CheckoutPaymentFragment.openB2bPurchaseDialog(owner);
                return unit;
            }
        }
    }
}
