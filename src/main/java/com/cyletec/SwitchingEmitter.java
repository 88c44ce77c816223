/*
 * Single-result source that wraps another source. On every subscription it subscribes to that
 * source with the downstream observer wrapped in a decorator built from the stored transform; the
 * mode chooses the decorator.
 */
package com.cyletec;

public final class SwitchingEmitter extends ResultSource {

    public final int mode;
    public final ValueTransform exceptionFunction;
    public final ResultSource originalSingle;

    public SwitchingEmitter(
            ResultSource single, ValueTransform mapper2, int i) {
        super();
        this.mode = i;
        this.exceptionFunction = mapper2;
        this.originalSingle = single;
    }

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        // Mode 0 wraps the observer in TransformingObserver variant 0, mode 1 in CallbackBridge
        // kind 12, and every other mode in TransformingObserver variant 1. The source is
        // subscribed anew for each downstream observer.
        switch (this.mode) {
            case 0:
                this.originalSingle.subscribe(
                        new TransformingObserver(
                                observer,
                                this.exceptionFunction,
                                0));
                return;
            case 1:
                this.originalSingle.subscribe(
                        new CallbackBridge(
                                12,
                                observer,
                                this.exceptionFunction));
                return;
            default:
                this.originalSingle.subscribe(
                        new TransformingObserver(
                                observer,
                                this.exceptionFunction,
                                1));
                return;
        }
    }
}
