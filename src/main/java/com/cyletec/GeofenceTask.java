package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import java.util.List;

/**
 * Stand-in written from its callers (GeofenceManager.addGeofences kind 16, removeGeofences kind
 * 17): the Completable.create sources that run the manager's geofence calls through its static
 * entry points. Kind 16 adds the request's geofences; kind 17 removes the geofences with the given
 * ids.
 */
public final class GeofenceTask implements CompletableOnSubscribe {
    public final int kind;
    public final GeofenceManager manager;
    public final Object argument;

    public GeofenceTask(int kind, GeofenceManager manager, Object argument) {
        this.kind = kind;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        switch (this.kind) {
            case 16:
                GeofenceManager.callAddGeofences(this.manager, (GeofencingRequest2) this.argument, emitter);
                return;
            default:
                GeofenceManager.callRemoveGeofencesByIds(this.manager, (List) this.argument, emitter);
                return;
        }
    }
}
