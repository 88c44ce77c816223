/*
 * Coroutine bodies that keep a focusable node's focus interaction in step with focus changes. kind
 * 0 starts a FocusEvent, and kind 1 (any other value) ends it with an UnfocusEvent that refers to
 * the active one. The focusInteraction field is the state the two share. Emission to the
 * interaction source is launched as a separate coroutine in the node's scope, so the field is
 * updated before the event is delivered. invoke runs each body synchronously with Unit and never
 * suspends.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FocusInteractionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FocusableNode node;

    public FocusInteractionCoroutine(FocusableNode focusableNode, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.node = focusableNode;
    }

    /**
     * The argument is ignored; only node and kind carry over to the new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusableNode focusableNode = this.node;
        switch (this.kind) {
            case 0:
                return new FocusInteractionCoroutine(focusableNode, continuation, 0);
            default:
                return new FocusInteractionCoroutine(focusableNode, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        CoroutineScope launchScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((FocusInteractionCoroutine) create(launchScope, continuation)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((FocusInteractionCoroutine) create(launchScope, continuation)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        FocusableNode focusableNode = this.node;
        switch (i) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Emit a focus event only when none is active yet
                if (focusableNode.focusInteraction == null) {
                    // A repeated focus is a no-op: the second call finds focusInteraction already
                    // set and emits nothing.
                    FocusEvent focusEvent = new FocusEvent();
                    InteractionSource interactionSource = focusableNode.interactionSource;
                    if (interactionSource != null) {
                        BuildersKt.launch(focusableNode.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InteractionEmitter(interactionSource, focusEvent, null, 0));
                    }
                    // The event is recorded even when there is no interaction source, so a later
                    // unfocus still clears it.
                    focusableNode.focusInteraction = focusEvent;
                }
                return unitValue;
            default:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Close the active focus event, if any
                FocusEvent activeEvent = focusableNode.focusInteraction;
                if (activeEvent != null) {
                    // The unfocus event carries the same FocusEvent that was stored when focus
                    // began.
                    UnfocusEvent unfocusEvent = new UnfocusEvent(activeEvent);
                    InteractionSource interactionSource2 = focusableNode.interactionSource;
                    if (interactionSource2 != null) {
                        BuildersKt.launch(focusableNode.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InteractionEmitter(interactionSource2, unfocusEvent, null, 1));
                    }
                    // The field is cleared right after emission is launched. An unfocus with no
                    // earlier focus finds null and does nothing.
                    focusableNode.focusInteraction = null;
                }
                return unitValue;
        }
    }
}
