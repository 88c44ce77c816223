package com.cyletec;

import android.net.Uri;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class, written from its callers (NudgeRepository3): each kind
 * calls the static entry point or getter its caller provides. 16 ands the enabled and foreground
 * flags, 19 accepts a link-event error, 23 tests for a non-empty details uri, 25 reads the
 * entry's capture record, 28 accepts a display-event error, 29 builds the shown event.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StaticMapper implements Function, BiFunction, Predicate, ValueTransform {
    public final int kind;

    public StaticMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 19:
                return NudgeRepository3.accessAcceptLinkError((Throwable) value);
            case 23:
                return NudgeRepository3.accessIsNonEmptyUri((Uri) value);
            case 25:
                return ((FeedWithNudges) value).getRecord();
            case 28:
                return NudgeRepository3.accessAcceptDisplayError((Throwable) value);
            case 29:
                return NudgeRepository3.accessShownEventMaybe((CaptureRecord) value);
            default:
                throw new IllegalStateException("StaticMapper kind " + this.kind + " has no function");
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        return NudgeRepository3.accessAndBooleans((Boolean) first, (Boolean) second);
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) apply(value);
    }
}
