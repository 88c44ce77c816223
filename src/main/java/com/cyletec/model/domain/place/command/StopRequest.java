/*
 * Describes a stop query: the place type is always STOP, and on top of the base bounding box,
 * position and limit it carries an optional text query, a set of station types and a map from
 * transport type to station types. Instances come from the no-arg constructor, from the parcel
 * path or from the private full constructor, which copies and null-checks its collections. The
 * parcel path relies on a fixed field order that writeToParcel and the parcel constructor must
 * keep in step.
 */
package com.cyletec.model.domain.place.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.StationType;
import com.cyletec.TransportType;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Places query for stops, with an optional text query, stop types and stop filters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class StopRequest extends PlaceRequest implements Parcelable {

    public static final Creator<StopRequest> CREATOR = new Creator<>() {
        @Override
        public StopRequest createFromParcel(final Parcel source) {
            // The marker argument is not read; it only gives a public two-argument signature that
            // forwards to the private parcel constructor.
            return new StopRequest(source, 0);
        }

        @Override
        public StopRequest[] newArray(final int size) {
            return new StopRequest[size];
        }
    };

    @JsonProperty("query")
    private final String query;

    @JsonProperty("stopTypes")
    private final Set<StationType> stopTypes;

    @JsonProperty("stopFilters")
    private final Map<TransportType, Set<StationType>> stopFilters;

    private StopRequest() {
        // Bounding box, position, limit and query start as null, while stop types and filters
        // start empty, so the full constructor's size() and iteration calls never see null
        // collections.
        this(null, null, null, null, Set.of(), Map.of());
    }

    public StopRequest(final Parcel source, final int marker) {
        this(source);
    }

    private StopRequest(final Parcel source) {
        // The base class reads its fields first, so the reads below must follow the same order as
        // writeToParcel: query, then stop types, then stop filters.
        super(source);
        query = source.readString();
        stopTypes = ParcelUtils.readEnumSet(source, StationType.class);
        stopFilters = ParcelUtils.readEnumSetMap(source, TransportType.class, StationType.class);
    }

    /**
     * Copies stop types and stop filters into unmodifiable collections; null elements, keys or
     * values are rejected.
     */
    private StopRequest(final BoundingBox boundingBox,
                        final GeoPosition nearByPosition,
                        final Integer limitCount,
                        final String query,
                        final Set<StationType> stopTypes,
                        final Map<TransportType, Set<StationType>> stopFilters) {
        super(PlaceType2.STOP, boundingBox, nearByPosition, limitCount);
        this.query = query;
        // A null station type makes requireNonNull throw, so construction fails instead of storing
        // a null element.
        final HashSet<StationType> stopTypesCopy = new HashSet<>(stopTypes.size());
        for (final StationType stopType : stopTypes) {
            Objects.requireNonNull(stopType);
            stopTypesCopy.add(stopType);
        }
        this.stopTypes = Collections.unmodifiableSet(stopTypesCopy);
        final HashMap<TransportType, Set<StationType>> stopFiltersCopy = new HashMap<>(stopFilters.size());
        // Keys and values are checked the same way, but only the outer map is copied; each inner
        // set is stored as the reference passed in.
        for (final Map.Entry<TransportType, Set<StationType>> transportTypeSetEntry : stopFilters.entrySet()) {
            final TransportType key = transportTypeSetEntry.getKey();
            Objects.requireNonNull(key);
            final Set<StationType> value = transportTypeSetEntry.getValue();
            Objects.requireNonNull(value);
            stopFiltersCopy.put(key, value);
        }
        this.stopFilters = Collections.unmodifiableMap(stopFiltersCopy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuery() {
        return query;
    }

    public Set<StationType> getStopTypes() {
        // This wrapping also covers the parcel path, where the sets read back are stored without
        // being wrapped.
        return Collections.unmodifiableSet(stopTypes);
    }

    public Map<TransportType, Set<StationType>> getStopFilters() {
        return Collections.unmodifiableMap(stopFilters);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // This must stay between the base fields and the stop types so that the parcel constructor
        // reads each field back in the right slot.
        dest.writeString(query);
        ParcelUtils.writeEnumSet(dest, stopTypes);
        ParcelUtils.writeEnumSetMap(dest, stopFilters);
    }

}
