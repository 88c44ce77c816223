/*
 * Function whose behaviour is chosen by a numeric kind. Most kinds read one field from a
 * TravelQuery, GeofenceRegion, probability entry or map entry. Kind 19 turns an enum into its JSON
 * string, and every other kind maps a JourneyRecord to a journey.
 */
package com.cyletec;

import android.app.Activity;
import ch.hsr.geohash.GeoHash;

import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLegIntent;
import com.cyletec.model.domain.place.Poi;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.Interceptor;

public final class KindFunction implements Function {
    public final int kind;

    public KindFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        int perform = this.kind;
        switch (perform) {
            case 10:
                return ((TravelQuery) obj).getOrigin();
            case 11:
                return ((TravelQuery) obj).getDestination();
            case 12:
                return ((TravelQuery) obj).getDepartureTime();
            case 15:
                return ((GeofenceRegion) obj).getId();
            case 19:
                return EnumConverter.toJsonString((Enum) obj);
            case 20:
                return ((GeofenceRegion) obj).getName();
            case 21:
                return ((ProbabilityReport.ProbabilityEntry) obj).getProbability();
            case 27:
                // Returns the map entry's key, cast to Activity.
                return (Activity) ((Map.Entry) obj).getKey();
            // Every kind not listed above, including unused numbers, treats the input as a
            // JourneyRecord. An input of another type makes this cast throw a ClassCastException.
            default:
                return JourneyMapper.toJourney((JourneyRecord) obj);
        }
    }
}
