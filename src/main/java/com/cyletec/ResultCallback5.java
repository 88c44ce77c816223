/*
 * Callback that serves both as a value transform and as a task completion handler, holding a
 * receiver, an argument and a flag fixed at construction. apply() picks its target by kind, while
 * onComplete() ignores kind.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.Task;

public final class ResultCallback5 implements ContinuationFactory, ValueTransform {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    public ResultCallback5(int kind, Object receiver, Object argument, boolean flag) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public Object apply(final Object outcome) {
        // Kind 1 calls accessFetchJourneys with outcome cast to Boolean, and any other kind calls
        // matchLocation with outcome as is; mismatched receiver or argument types throw
        // ClassCastException.
        switch (kind) {
            case 1:
                return JourneyFactRepository.accessFetchJourneys(
                        (JourneyFactRepository) receiver,
                        (UserDataType) argument,
                        flag,
                        (Boolean) outcome
                );
            default:
                return JourneyTracker.matchLocation(
                        (JourneyTracker) receiver,
                        (Location) argument,
                        flag,
                        outcome);
        }
    }

    @Override
    public Object onComplete(Task task) {
        // Requires a Context receiver and an Intent argument, which are passed on with flag and
        // the finished task.
        return com.google.firebase.messaging.d.a((Context) receiver, (Intent) argument, flag, task);
    }
}
