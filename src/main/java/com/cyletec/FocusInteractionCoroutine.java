package com.cyletec;

/**
 * Suspend body that emits a focus interaction (kind 0) or an unfocus interaction (any other kind)
 * for a node. Neither kind ever suspends.
 */
public final class FocusInteractionCoroutine extends AbstractSuspendFunction implements BinaryFunction {
    public final int kind;
    public final FocusableNode node;

    public FocusInteractionCoroutine(FocusableNode focusableNode, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.node = focusableNode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FocusableNode focusableNode = this.node;
        switch (this.kind) {
            case 0:
                // The new instance keeps the node and the kind. The receiver argument is ignored.
                return new FocusInteractionCoroutine(focusableNode, continuation, 0);
            default:
                return new FocusInteractionCoroutine(focusableNode, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        LaunchScope launchScope = (LaunchScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a fresh instance and runs its body directly, always returning Unit.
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
        UnitValue unitValue = UnitValue.INSTANCE;
        FocusableNode focusableNode = this.node;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // A failed result is rethrown before any state changes.
                ResultUtils.throwOnFailure(obj);
                // Emit a focus event only when none is active yet
                if (focusableNode.focusInteraction == null) {
                    FocusEvent focusEvent = new FocusEvent();
                    InteractionSource interactionSource = focusableNode.interactionSource;
                    // When there is no interaction source, nothing is emitted, but the event is
                    // still recorded below.
                    if (interactionSource != null) {
                        CoroutineHelpers.startCoroutineDefault(focusableNode.coroutineScope(), null, null, new InteractionEmitter(interactionSource, focusEvent, null, 0), 3);
                    }
                    // Once an event is recorded, repeated focus calls do nothing until an unfocus
                    // clears it.
                    focusableNode.focusInteraction = focusEvent;
                }
                return unitValue;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Close the active focus event, if any
                FocusEvent activeEvent = focusableNode.focusInteraction;
                if (activeEvent != null) {
                    // The unfocus event wraps the same focus event that was recorded, so the two
                    // stay paired.
                    UnfocusEvent unfocusEvent = new UnfocusEvent(activeEvent);
                    InteractionSource interactionSource2 = focusableNode.interactionSource;
                    if (interactionSource2 != null) {
                        CoroutineHelpers.startCoroutineDefault(focusableNode.coroutineScope(), null, null, new InteractionEmitter(interactionSource2, unfocusEvent, null, 1), 3);
                    }
                    // The field is cleared even when there is no source, so the next focus creates
                    // a new event.
                    focusableNode.focusInteraction = null;
                }
                return unitValue;
        }
    }
}
