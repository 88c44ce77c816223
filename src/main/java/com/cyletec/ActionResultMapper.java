package com.cyletec;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (NudgeRepository3: new ActionResultMapper(result, kind)): one
 * flat-map function per kind over the captured action result, each handing it and the value to
 * the repository's static entry point (0 the matching action of the entry's actions, 1 the action
 * event as a Maybe, 2 as a Single).
 */
public final class ActionResultMapper implements Function {

    public final ActionResult result;
    public final int kind;

    public ActionResultMapper(ActionResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return NudgeRepository3.accessFindMatchingAction(this.result, (NudgeActions) value);
            case 1:
                return NudgeRepository3.accessActionEventMaybe(this.result, (CaptureRecord) value);
            default:
                return NudgeRepository3.accessActionEventSingle(this.result, (CaptureRecord) value);
        }
    }
}
