/*
 * Maps a value through one of two static WaypointRepository handlers, picked by mode, each given
 * the repository and session. Mode 0 casts the input to a Boolean for handleEnabled; any other
 * mode casts it to a Waypoint for handleWaypoint. An input of the wrong type throws
 * ClassCastException.
 */
package com.cyletec;

import com.cyletec.internal.WaypointRepository;
import com.cyletec.model.domain.timeline.Waypoint;

public final class StationMapper implements ValueMapper {
    public final int mode;

    public final WaypointRepository repository;
    public final TrackingSession session;

    public StationMapper(WaypointRepository repository, TrackingSession session, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.session = session;
    }

    @Override
    public final Object apply(Object value) {
        int mode = this.mode;
        TrackingSession session = this.session;
        WaypointRepository repository = this.repository;
        switch (mode) {
            case 0:
                return WaypointRepository.handleEnabled(repository, session, (Boolean) value);
            default:
                return WaypointRepository.handleWaypoint(repository, session, (Waypoint) value);
        }
    }
}
