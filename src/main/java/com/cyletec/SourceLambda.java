package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

/**
 * Stand-in written from its caller (ExitReasonSource: Flowable.create(new SourceLambda(this, 16),
 * ..)): the on-subscribe of the exit-reason source's availability stream, handed to the source's
 * static entry point emitAvailability.
 */
public final class SourceLambda implements FlowableOnSubscribe {

    public final Object target;
    public final int kind;

    public SourceLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        switch (this.kind) {
            case 16:
                ExitReasonSource.emitAvailability((ExitReasonSource) this.target, emitter);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
