/*
 * Represents an immutable journey stage with an optional leg and point of interest. Because the
 * constructor is private, instances come only from IDLE and the two factory methods.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.Poi;

import java.util.Objects;

public final class JourneyState2 {
    /**
     * A shared instance with no leg and no poi, so requireLeg and requirePoi both throw
     * NullPointerException on it.
     */
    public static final JourneyState2 IDLE = new JourneyState2(UserState.IDLE, null, null);

    private final UserState stage;
    private final VibeLeg leg;
    private final Poi poi;

    private JourneyState2(UserState stage, VibeLeg leg, Poi poi) {
        this.stage = stage;
        this.leg = leg;
        this.poi = poi;
    }

    public UserState getStage() {
        return stage;
    }

    public VibeLeg getLeg() {
        return leg;
    }

    public VibeLeg requireLeg() {
        return Objects.requireNonNull(leg);
    }

    public Poi getPoi() {
        return poi;
    }

    public Poi requirePoi() {
        return Objects.requireNonNull(poi);
    }

    public static JourneyState2 onJourneyLeg(VibeLeg leg) {
        // Holds a leg only, so requirePoi throws for this state.
        return new JourneyState2(UserState.ON_JOURNEY_LEG, leg, null);
    }

    public static JourneyState2 atPoi(VibeLeg leg, Poi poi) {
        return new JourneyState2(UserState.AT_POI, leg, poi);
    }
}
