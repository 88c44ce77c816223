package com.cyletec;

import java.util.List;

import com.cyletec.model.domain.journey.VibeJourney;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in for an R8-merged lambda class of JourneyGraphRepository (the journey captured), written
 * from its callers: 0 keeps a stored graph only when it belongs to the journey, 1 builds the graph
 * from the journey's leg nodes.
 */
@SuppressWarnings("rawtypes")
public final class JourneyMapping implements Function {
    public final VibeJourney journey;
    public final int kind;

    public JourneyMapping(VibeJourney journey, int kind) {
        this.journey = journey;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return JourneyGraphRepository.lookupJourney(journey, (JourneyGraph) value);
            case 1:
                return JourneyGraphRepository.graphWithLegs(journey, (List) value);
            default:
                throw new IllegalStateException("JourneyMapping kind " + this.kind + " has no function");
        }
    }
}
