/*
 * Holds the details of one place as values fixed by the constructor and read back through getters.
 * The only collection, the transport type set, is copied in and exposed read-only, so callers
 * cannot change an instance after it is built.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PlaceDetails {

    private final Accessibility metadata;

    private final String name;

    private final String id;

    private final GeoPosition position;

    private final String imageUrl;

    private final String description;

    private final String type;

    private final PlaceType2 category;

    private final double radius;

    private final StationType status;

    /**
     * Owned by this instance and filled once from the constructor's transportTypes argument; it is
     * never handed out directly.
     */
    private final Set<TransportType> observers = new HashSet<>();

    public PlaceDetails(String name, String id, String type, String description, GeoPosition position, double radius, String imageUrl, PlaceType2 category, StationType status, Accessibility metadata, Set<TransportType> transportTypes) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.description = description;
        this.position = position;
        this.radius = radius;
        this.imageUrl = imageUrl;
        this.category = category;
        this.status = status;
        this.metadata = metadata;
        // A null argument leaves the set empty instead of failing. Otherwise the elements are
        // copied, so later changes to the caller's set do not show here, and elements that are
        // equal collapse into one entry.
        if (transportTypes != null) {
            this.observers.addAll(transportTypes);
        }
    }

    public Accessibility getMetadata() {
        return this.metadata;
    }

    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }

    public GeoPosition getPosition() {
        return this.position;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public String getType() {
        return this.type;
    }

    public double getRadius() {
        return this.radius;
    }

    public StationType getStatus() {
        return this.status;
    }

    /**
     * Returns a view that throws UnsupportedOperationException on any write but reads through to
     * the backing set.
     */
    public Set<TransportType> getObservers() {
        return Collections.unmodifiableSet(this.observers);
    }

    public PlaceType2 getCategory() {
        return this.category;
    }
}
