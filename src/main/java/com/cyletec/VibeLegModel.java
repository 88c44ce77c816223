/*
 * Holds one journey leg: a label, a transit mode, origin and destination POIs with their
 * schedulings, string extras and a position index, plus one mutable int state. It can be built
 * directly or from a VibeLegIntent, whose fields are copied across.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.model.domain.journey.VibeLegIntent;
import com.cyletec.model.domain.place.Poi;

import java.util.Map;

public class VibeLegModel {
    private final Scheduling arrival;
    private final Scheduling departure;
    private final Poi destination;
    private final Map<String, String> extras;
    private final int index;
    private final String label;
    private final TransitMode mode;
    private final Poi origin;
    /**
     * This is the only mutable field; it stays 0 until setState is called, and nothing in this
     * class gives its values meaning.
     */
    private int state;

    public VibeLegModel(String label, TransitMode transitMode, Poi origin, Scheduling departure, Poi destination, Scheduling arrival, Map<String, String> extras, int index) {
        this.label = label;
        this.mode = transitMode;
        this.origin = origin;
        this.departure = departure;
        this.destination = destination;
        this.arrival = arrival;
        this.extras = extras;
        this.index = index;
    }

    public VibeLegModel(VibeLegIntent vibeLeg, String label, int index) {
        // The mode is matched by enum constant name, so the intent's mode name must exist in
        // TransitMode or valueOf throws IllegalArgumentException.
        this(label, TransitMode.valueOf(vibeLeg.getTransitMode().name()), vibeLeg.getDeparturePoi(), vibeLeg.getDepartureScheduling(), vibeLeg.getArrivalPoi(), vibeLeg.getArrivalScheduling(), vibeLeg.getAttributes(), index);
    }

    public String getLabel() {
        return this.label;
    }

    public TransitMode getMode() {
        return this.mode;
    }

    public Poi getOrigin() {
        return this.origin;
    }

    public Scheduling getDeparture() {
        return this.departure;
    }

    public Poi getDestination() {
        return this.destination;
    }

    public Scheduling getArrival() {
        return this.arrival;
    }

    /**
     * Returns the same map that was passed to the constructor, without copying.
     */
    public Map<String, String> getExtras() {
        return this.extras;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return this.index;
    }
}
