package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Stand-in written from its callers (LocationClient2.flushLocations and getLastLocation): the
 * Completable.create source that clears the client's location request (LocationClient2.accessClear)
 * and the Maybe.create source that reads the location (LocationClient2.accessGetLastLocation).
 */
public final class LocationClientAction implements CompletableOnSubscribe, MaybeOnSubscribe {
    public final LocationClient2 client;

    public LocationClientAction(LocationClient2 client) {
        this.client = client;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        LocationClient2.accessClear(this.client, emitter);
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        LocationClient2.accessGetLastLocation(this.client, emitter);
    }
}
