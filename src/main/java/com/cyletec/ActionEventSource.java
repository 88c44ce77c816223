package com.cyletec;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Stand-in written from its callers (NudgeRepository3: new ActionEventSource(result, record)): the
 * source of an action event, built as a Maybe (MaybeFromCallback mode 1) or a Single (SimpleSingle
 * mode 0); each hands the captured record and result and the emitter to the repository's static
 * entry point.
 */
public final class ActionEventSource implements MaybeOnSubscribe, SingleOnSubscribe {

    public final ActionResult result;
    public final CaptureRecord record;

    public ActionEventSource(ActionResult result, CaptureRecord record) {
        this.result = result;
        this.record = record;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        NudgeRepository3.accessEmitActionEventIfTracked(this.record, this.result, emitter);
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        NudgeRepository3.accessEmitActionEvent(this.record, this.result, emitter);
    }
}
