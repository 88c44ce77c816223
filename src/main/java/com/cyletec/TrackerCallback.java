package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.journey.state.JourneyState;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in written from its caller (JourneyLocationTracker): kind 0 turns a location into its
 * handling completable, 1 keeps only locations that moved far enough, 2 turns a journey state into
 * its handling completable.
 */
public final class TrackerCallback implements Function<Object, CompletableSource>, Predicate<Object> {

    public final JourneyLocationTracker tracker;
    public final int kind;

    public TrackerCallback(JourneyLocationTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(Object value) {
        if (this.kind == 0) {
            return JourneyLocationTracker.callLocationCompletable(this.tracker, (Location) value);
        }
        return JourneyLocationTracker.callStateCompletable(this.tracker, (JourneyState) value);
    }

    @Override
    public final boolean test(Object value) {
        return JourneyLocationTracker.callHasMovedSignificantly(this.tracker, (Location) value);
    }
}
