package com.cyletec;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its callers (GeofenceTransitionHandler.buildMatchTransition /
 * buildExitTransition: new GeofenceTransitionAction(this, geofenceEvent, kind)): maps the matched
 * region (kind 0) or the current stationary state (kind 1) to the handler's transition for the
 * captured geofence event.
 */
public final class GeofenceTransitionAction implements Function {
    public final int kind;
    public final GeofenceTransitionHandler handler;
    public final GeofenceEvent event;

    public GeofenceTransitionAction(GeofenceTransitionHandler handler, GeofenceEvent event, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return GeofenceTransitionHandler.createTransition((GeofenceRegion) value, this.event, this.handler);
            case 1:
                return GeofenceTransitionHandler.buildMatchTransitionFor(this.handler, this.event, (StationaryRegionEvent) value);
            default:
                throw new IllegalStateException("GeofenceTransitionAction kind " + this.kind + " is not built");
        }
    }
}
