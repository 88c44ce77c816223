/*
 * Snapshot of a planned journey: id, name, description, origin, stops, destination, departure and
 * return schedules, repetition, options, an enabled flag, a start date and string extras. It is
 * built either from every field directly or from a VibeJourneyIntent, which gives a disabled draft
 * with no start date. Extras are copied into the draft's own concurrent map and exposed read-only;
 * the other fields keep the references passed in.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.VibeRepeating;
import com.cyletec.model.domain.place.Poi;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VibeJourneyDraft {
    
    private final String id;
    private final String name;
    private final String description;
    private final Poi origin;
    private final Scheduling departure;
    private final List<Poi> stops;
    private final Poi destination;
    private final Scheduling returnSchedule;
    private final VibeRepeating repeating;
    private final ConfidenceLevel options;
    /**
     * ConcurrentHashMap rejects null keys and values, so putAll throws NullPointerException if the
     * given extras contain one.
     */
    private final Map<String, String> extras = new ConcurrentHashMap<>();
    private final boolean enabled;
    private final LocalDate startDate;
    
    public VibeJourneyDraft(String id, String name, String description, Poi origin, 
                           Scheduling departure, List<Poi> stops, Poi destination, 
                           Scheduling returnSchedule, VibeRepeating repeating, 
                           ConfidenceLevel options, boolean enabled, LocalDate startDate, Map<String, String> extras) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.origin = origin;
        this.departure = departure;
        // The list is stored as given, so later changes to the caller's list show through
        // getStops.
        this.stops = stops;
        this.destination = destination;
        this.returnSchedule = returnSchedule;
        this.repeating = repeating;
        this.options = options;
        this.enabled = enabled;
        this.startDate = startDate;
        // A null extras leaves the map empty instead of failing.
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
    
    /**
     * Every field except enabled and startDate comes from the intent; a null tool throws
     * NullPointerException at its first getter call.
     */
    public VibeJourneyDraft(VibeJourneyIntent tool) {
        this(tool.getId(), tool.getName(), tool.getDescription(), tool.getOrigin(), 
             tool.getDeparture(), tool.getStops(), tool.getDestination(), 
             tool.getReturnSchedule(), tool.getRepeating(),
             tool.getOptions(), false, null, tool.getExtras());
    }
    
    public String getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public String getDescription() {
        return description;
    }
    
    public Poi getOrigin() {
        return origin;
    }
    
    public Scheduling getDeparture() {
        return departure;
    }
    
    public List<Poi> getStops() {
        return stops;
    }
    
    public Poi getDestination() {
        return destination;
    }
    
    /**
     * Always false for drafts built from an intent.
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    public LocalDate getStartDate() {
        return startDate;
    }
    
    public Scheduling getReturnSchedule() {
        return returnSchedule;
    }
    
    public VibeRepeating getRepeating() {
        return repeating;
    }
    
    public ConfidenceLevel getOptions() {
        return options;
    }
    
    public Map<String, String> getExtras() {
        // The view is read-only but live: it reads the draft's own map, which this class fills
        // only in the constructor.
        return Collections.unmodifiableMap(extras);
    }
}
