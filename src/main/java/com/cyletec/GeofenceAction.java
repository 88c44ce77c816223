package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Stand-in written from its caller (GeofenceManager.removeAllGeofences, kind 14): the
 * Completable.create source that removes every geofence of the manager's PendingIntent through
 * GeofenceManager.callRemoveAllGeofences.
 */
public final class GeofenceAction implements CompletableOnSubscribe {
    public final GeofenceManager manager;
    public final int kind;

    public GeofenceAction(GeofenceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        GeofenceManager.callRemoveAllGeofences(this.manager, emitter);
    }
}
