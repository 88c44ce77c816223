/*
 * Adapts JourneyInteractor into a ValueTransform. The mode picks which interactor method receives
 * the input.
 */
package com.cyletec;

import com.cyletec.internal.JourneyInteractor;
import com.cyletec.model.domain.routing.RoutingResponse;

import java.util.List;

public final class RoutingFunction implements ValueTransform {
    public final int mode;
    public final JourneyInteractor source;


    public RoutingFunction(JourneyInteractor source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Object apply(Object object) {
        int n2 = this.mode;
        JourneyInteractor journeyInteractor = this.source;

        // Mode 0 treats the input as a departures List; any other mode casts it to
        // RoutingResponse. An input of the wrong type throws ClassCastException.
        return switch (n2) {
            default -> JourneyInteractor.routingResult(journeyInteractor, (RoutingResponse) object);
            case 0 -> JourneyInteractor.departuresList(journeyInteractor, (List) object);
        };
    }


}
