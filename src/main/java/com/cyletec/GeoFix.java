/*
 * Immutable value holding a position with its time, a name and an accuracy figure, set once in the
 * constructor and read through getters.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;

public class GeoFix {

    private final Instant time;

    private final GeoPosition position;

    private final String name;

    /**
     * No unit or range is enforced; any float is stored as given.
     */
    private final float accuracy;

    public float getAccuracy() {
        return accuracy;
    }

    public Instant getTime() {
        return time;
    }

    public GeoPosition getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    /**
     * No null checks: every object argument may be null.
     */
    public GeoFix(final Instant time, final GeoPosition position, final String name, final float accuracy) {

        this.time = time;
        this.position = position;
        this.name = name;
        this.accuracy = accuracy;
    }
}
