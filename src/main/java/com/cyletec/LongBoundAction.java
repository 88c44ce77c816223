package com.cyletec;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in written from its caller (LocationClient2.getCurrentLocation(long), kind 2): the
 * Maybe.create source that reads the last location no older than the given age
 * (LocationClient2.accessGetLastLocationMaxAge).
 */
public final class LongBoundAction implements MaybeOnSubscribe {
    public final LocationClient2 client;
    public final long value;
    public final int kind;

    public LongBoundAction(LocationClient2 client, long value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        LocationClient2.accessGetLastLocationMaxAge(this.client, this.value, emitter);
    }
}
