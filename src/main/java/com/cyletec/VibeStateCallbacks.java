/*
 * One callback object implementing four functional interfaces, each forwarding its arguments to a
 * VibeStateController method. Only apply reads kind, to choose which controller call receives the
 * input; invoke, accept and onSubscribe behave the same for every kind.
 */
package com.cyletec;

import java.time.Instant;

public final class VibeStateCallbacks implements CompletableObserverAdapter, ValueTransform, ValueConsumer, QuadFunction2 {
    public final int kind;
    public final VibeStateController controller;

    public VibeStateCallbacks(VibeStateController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Arguments must come as Boolean, MonitoringMode2, Boolean and Instant in this order, or
        // the casts throw ClassCastException.
        return VibeStateController.buildVibeStateFor(controller,
                (Boolean) p1, (MonitoringMode2) p2, (Boolean) p3,
                (Instant) p4);
    }

    @Override
    public void accept(Object error) {
        VibeStateController.clearCompletableOnErrorFor(controller, (Throwable) error);
    }

    @Override
    public Object apply(Object input) {
        // kind 1 builds the decision stream, kind 2 selects the state stream, and kind 5 makes the
        // last-seen Maybe from an Instant; any other kind, such as 0, 3 or 4, casts the input to
        // Boolean for createPausedCompletable.
        switch (kind) {
            case 1:
                {
                    return VibeStateController.buildDecisionStream(controller,
                            (Boolean) input);
                }
            case 2:
                {
                    return VibeStateController.selectStateStreamFor(controller,
                            (Boolean) input);
                }
            case 5:
                {
                    return controller.createLastSeenMaybe((Instant) input);
                }
        }
        return controller
                .createPausedCompletable((Boolean) input);
    }

    @Override
    public void onSubscribe(SubscriptionEmitter emitter) {
        VibeStateController.completeWithSubscriber(controller, emitter);
    }
}
