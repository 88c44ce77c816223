package com.cyletec;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in written from its callers (NudgeRepository3: new ShownEventSource(record, kind)): the
 * source of a nudge's shown event, kind 0 only when the record is tracked, kind 1 always.
 */
public final class ShownEventSource implements MaybeOnSubscribe {

    public final CaptureRecord record;
    public final int kind;

    public ShownEventSource(CaptureRecord record, int kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        if (this.kind == 0) {
            NudgeRepository3.accessEmitShownEventIfTracked(this.record, emitter);
        } else {
            NudgeRepository3.accessEmitShownEvent(this.record, emitter);
        }
    }
}
