package com.cyletec.model.domain.place.command;

import android.os.Parcel;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.StationType;
import com.cyletec.TransportType;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Places query model for places and stops. Besides the common place filters it holds mobility
 * services, stop types and stop filters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class PoiRequest extends PlaceRequest {

    /**
     * Rebuilds through the Parcel constructor, whose read order must mirror writeToParcel.
     */
    public static final Creator<PoiRequest> CREATOR = new Creator<>() {
        @Override
        public PoiRequest createFromParcel(final Parcel source) {
            return new PoiRequest(source);
        }

        @Override
        public PoiRequest[] newArray(final int size) {
            return new PoiRequest[size];
        }
    };

    /**
     * Under NON_DEFAULT, collections still matching their default-constructed values are left out
     * of the JSON.
     */
    @JsonProperty("mobilityServices")
    private final Set<String> mobilityServices = new HashSet<>();

    @JsonProperty("stopTypes")
    private final Set<StationType> stopTypes = EnumSet.noneOf(StationType.class);

    @JsonProperty("stopFilters")
    private final Map<TransportType, Set<StationType>> stopFilters = new HashMap<>();

    /**
     * Poin query constructor for places and stops request.
     *
     * @param placeTypes       place types for places filtering
     * @param boundingBox      set bounding box for places and stops query
     * @param nearByPosition   poin request that returned places and stops will be near to specific
     *                         position
     * @param limitCount       maximum count of places and stops that will be received as response
     * @param mobilityServices mobility services what should be included into request
     * @param stopTypes        types of public transport stops
     * @param stopFilters      map of transport and station types to filter returned places and stops
     */
    public PoiRequest(final Set<PlaceType2> placeTypes,
                      final BoundingBox boundingBox,
                      final GeoPosition nearByPosition,
                      final Integer limitCount,
                      final Set<String> mobilityServices,
                      final Set<StationType> stopTypes,
                      final Map<TransportType, Set<StationType>> stopFilters) {
        super(placeTypes, boundingBox, nearByPosition, limitCount);
        // All three collections must be non-null, because addAll and putAll throw
        // NullPointerException on null; pass empty collections for no filter. Only the outer
        // containers are copied. The sets held as map values are shared with the caller.
        this.mobilityServices.addAll(mobilityServices);
        this.stopTypes.addAll(stopTypes);
        this.stopFilters.putAll(stopFilters);
    }

    /**
     * Passes empty collections rather than null because the main constructor rejects null. This
     * gives Jackson a blank instance to fill field by field.
     */
    private PoiRequest() {
        this(Set.of(), null, null, null, Set.of(), Set.of(), Map.of());
    }

    /**
     * The order is base fields, mobility services, stop types, stop filters, the same as
     * writeToParcel. A null string list stops here with NullPointerException.
     */
    public PoiRequest(final Parcel source) {
        super(source);
        mobilityServices.addAll(Objects.requireNonNull(source.createStringArrayList()));
        stopTypes.addAll(ParcelUtils.readEnumSet(source, StationType.class));
        stopFilters.putAll(ParcelUtils.readEnumSetMap(source, TransportType.class, StationType.class));
    }

    /**
     * Get mobility services of poin request.
     *
     * @return mobility services of place request
     */
    @Deprecated(forRemoval = true)
    public Set<String> getMobilityServices() {
        return Collections.unmodifiableSet(mobilityServices);
    }

    /**
     * Get stop types filter of poin request.
     *
     * @return public transport station type filter
     */
    @Deprecated(forRemoval = true)
    public Set<StationType> getStopTypes() {
        return Collections.unmodifiableSet(stopTypes);
    }

    /**
     * Get stop filter of poin request.
     *
     * @return filter of stops and transport types options
     */
    @Deprecated(forRemoval = true)
    public Map<TransportType, Set<StationType>> getStopFilters() {
        return Collections.unmodifiableMap(stopFilters);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The set is flattened into a list for the parcel string list. Element order is not
        // meaningful.
        final ArrayList<String> list = new ArrayList<>(mobilityServices.size());
        final Iterator<String> iterator = mobilityServices.iterator();
        while (iterator.hasNext()) {
            Utils.addNext(iterator, list);
        }
        dest.writeStringList(Collections.unmodifiableList(list));
        ParcelUtils.writeEnumSet(dest, stopTypes);
        ParcelUtils.writeEnumSetMap(dest, stopFilters);
    }

}
