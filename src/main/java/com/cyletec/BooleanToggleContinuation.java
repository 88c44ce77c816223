/*
 * Runs a two-argument suspend block that takes a Boolean and sets the owner binding's scroll view,
 * with all its children, to the opposite enabled state. invoke copies the block through create
 * with the Boolean stored in enabled, then runs invokeSuspend on that copy at once. Both
 * coroutineStage values take identical paths.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BooleanToggleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the switch branch in create, invoke and invokeSuspend; 0 and any other value behave
     * the same, and create passes the stage on as 0 or 1.
     */
    public final int coroutineStage;
    public final PurchaseConfirmBinding owner;
    /**
     * Set only on copies made by create; invokeSuspend reads it as the flag to invert.
     */
    public boolean enabled;

    public BooleanToggleContinuation(PurchaseConfirmBinding owner, Continuation cont, int coroutineStage) {
        super(2, cont);
        this.coroutineStage = coroutineStage;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return switch (coroutineStage) {
            case 0 -> {
                BooleanToggleContinuation result = new BooleanToggleContinuation(owner, cont, 0);
                result.enabled = ((Boolean) value).booleanValue();
                yield result;
            }
            default -> {
                BooleanToggleContinuation result = new BooleanToggleContinuation(owner, cont, 1);
                result.enabled = ((Boolean) value).booleanValue();
                yield result;
            }
        };
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        Object result = Unit.INSTANCE;
        Boolean enabled = (Boolean) data;
        return switch (coroutineStage) {
            case 0 -> {
                Continuation cont = (Continuation) completion;
                // The fresh copy, not this instance, runs the body, and whatever invokeSuspend
                // returns is dropped in favour of Unit.
                BooleanToggleContinuation continuation = (BooleanToggleContinuation) create(Boolean.valueOf(enabled.booleanValue()), cont);
                continuation.invokeSuspend(result);
                yield result;
            }
            default -> {
                Continuation cont = (Continuation) completion;
                BooleanToggleContinuation continuation = (BooleanToggleContinuation) create(Boolean.valueOf(enabled.booleanValue()), cont);
                continuation.invokeSuspend(result);
                yield result;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object result = Unit.INSTANCE;
        PurchaseConfirmBinding binding = owner;
        boolean toggleState = enabled;
        return switch (coroutineStage) {
            case 0 -> {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed outcome is rethrown here before any view is touched.
                ResultKt.throwOnFailure(outcome);
                // Inverted: enabled true disables the scroll view and its descendants, and false
                // enables them again.
                ViewExtensionsKt.setEnabledRecursive(binding.scrollView, !toggleState);
                yield result;
            }
            default -> {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(outcome);
                ViewExtensionsKt.setEnabledRecursive(binding.scrollView, !toggleState);
                yield result;
            }
        };
    }
}
