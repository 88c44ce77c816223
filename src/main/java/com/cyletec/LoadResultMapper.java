package com.cyletec;

import java.time.Instant;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stand-in written from its callers (TransitRepository's route and departure loads, doOnError):
 * publishes the load's time again when the load fails. Kind 0 goes through callPushTime, any other
 * kind through callPushTimeUpdate.
 */
public final class LoadResultMapper implements Consumer<Throwable> {

    public final TransitRepository owner;
    public final Instant time;
    public final int kind;

    public LoadResultMapper(TransitRepository owner, Instant time, int kind) {
        this.owner = owner;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        if (this.kind == 0) {
            TransitRepository.callPushTime(this.owner, this.time);
        } else {
            TransitRepository.callPushTimeUpdate(this.owner, this.time);
        }
    }
}
