/*
 * Packs six small coroutine bodies into one SuspendLambda class, and caseIndex picks the body.
 * Each body checks the incoming result and then makes one call on the owner: begin for indices 0,
 * 2, 3 and 5, and finish for 1 and 4. Neither call suspends, so each body ends at once and returns
 * Unit. create copies the owner and index into a fresh instance for each run, and invoke runs that
 * copy at once. Any index above 5 maps to 5 in create and falls to begin in invokeSuspend.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body; it is fixed at construction and copied into every new instance made by
     * create.
     */
    public final int caseIndex;
    /**
     * Receives the single begin or finish call that each body makes.
     */
    public final DelegatingDensity2 owner;

    public ViewStateCoroutine2(DelegatingDensity2 delegatingDensity2, Continuation continuation, int i) {
        // Arity 2 matches Function2: a CoroutineScope and a Continuation.
        super(2, continuation);
        this.caseIndex = i;
        this.owner = delegatingDensity2;
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.caseIndex;
        DelegatingDensity2 delegatingDensity2 = this.owner;
        switch (i) {
            case 0:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 0);
            case 1:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 1);
            case 2:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 2);
            case 3:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 3);
            case 4:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 4);
            default:
                return new ViewStateCoroutine2(delegatingDensity2, continuation, 5);
        }
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // The two untyped arguments are cast here, so callers must pass a CoroutineScope and a
        // Continuation.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ViewStateCoroutine2) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        DelegatingDensity2 delegatingDensity2 = this.owner;
        switch (i) {
            case 0:
                // Rethrows the exception when the resumed value is a failed Result, so the owner
                // is not touched after a failure.
                ResultKt.throwOnFailure(obj);
                delegatingDensity2.begin();
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Index 1 ends the owner's state with finish, where index 0 starts it with begin.
                delegatingDensity2.finish();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                delegatingDensity2.begin();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                delegatingDensity2.begin();
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                // Index 4 is the second body that calls finish.
                delegatingDensity2.finish();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Covers index 5 and any larger index.
                delegatingDensity2.begin();
                return unit;
        }
    }
}
