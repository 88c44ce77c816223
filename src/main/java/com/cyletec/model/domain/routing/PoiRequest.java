/*
 * A request for points of interest, marked for removal. It holds stop types, place types, mobility
 * services, per-transport stop filters, a bounding box, a user position, a query text and a limit.
 * The only constructor callable from outside the class path is the private no-argument one, which
 * starts every scalar as null and every collection as empty. The only other creation path is a
 * Parcel through CREATOR. In a parcel, enums are written by ordinal and each collection as a count
 * followed by its entries. Writer and reader must therefore agree on field order and on each
 * enum's declaration order.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.StationType;
import com.cyletec.TransportType;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoCoordinates;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@SuppressWarnings({ "initialization", "java:S2160" })
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated(forRemoval = true)
public final class PoiRequest implements Parcelable
{
    /** Creator to create corresponding instances from a parcel */
    @SuppressWarnings("initialization")
    public static final Parcelable.Creator<PoiRequest> CREATOR = new Parcelable.Creator<>()
    {
        @Override
        public PoiRequest createFromParcel(final Parcel source)
        {
            return new PoiRequest(source);
        }

        @Override
        public PoiRequest[] newArray(final int size)
        {
            return new PoiRequest[size];
        }
    };
    // All four collections are created at declaration and only ever filled, so they are never
    // null.
    @JsonProperty(value = "stopTypes")
    private final Set<StationType> stopTypes = new HashSet<>();
    @JsonProperty(value = "placeTypes")
    private final Set<PlaceType2> placeTypes = new HashSet<>();
    @JsonProperty(value = "mobilityServices")
    private final Set<String> mobilityServices = new HashSet<>();
    @JsonProperty(value = "stopFilters")
    private final Map<TransportType, Set<StationType>> stopFilters = new HashMap<>();

    @JsonProperty(value = "boundingBox")
    private final BoundingBox boundingBox;
    @JsonProperty(value = "userPosition")
    private final GeoCoordinates userPosition;
    @JsonProperty(value = "query")
    private final String query;
    @JsonProperty(value = "limit")
    private final Integer limit;

    private PoiRequest()
    {
        this(null, null, null, null, Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
            Collections.emptyMap());
    }

    // Copies the arguments into this instance's own collections, so every collection argument must
    // be non-null.
    private PoiRequest(final Integer limit, final String query, final BoundingBox boundingBox,
        final GeoCoordinates userPosition, final Set<StationType> stopTypes, final Set<PlaceType2> placeTypes,
        final Set<String> mobilityServices, final Map<TransportType, Set<StationType>> stopFilters)
    {
        this.limit = limit;
        this.query = query;
        this.boundingBox = boundingBox;
        this.userPosition = userPosition;
        this.stopTypes.addAll(stopTypes);
        this.placeTypes.addAll(placeTypes);
        this.mobilityServices.addAll(mobilityServices);
        this.stopFilters.putAll(stopFilters);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(final Object o)
    {
        var equal = this == o;
        if (!equal && o != null && PoiRequest.class == o.getClass())
        {
            final var that = (PoiRequest) o;
            equal = Objects.equals(this.boundingBox, that.boundingBox) && Objects.equals(this.userPosition,
                that.userPosition) && this.stopTypes.equals(that.stopTypes) && this.placeTypes.equals(
                that.placeTypes) && this.mobilityServices.equals(that.mobilityServices) && this.stopFilters.equals(
                that.stopFilters) && Objects.equals(this.query, that.query) && Objects.equals(this.limit, that.limit);
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.boundingBox, this.userPosition, this.stopTypes, this.placeTypes,
            this.mobilityServices, this.stopFilters, this.query, this.limit);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The bounding box is flattened into two nullable coordinates, northern then southern. A
        // null box still writes two null markers, so the reader finds both slots.
        if (this.boundingBox == null)
        {
            ParcelUtils.writeNullableParcelable(dest, flags, (GeoCoordinates) null);
            ParcelUtils.writeNullableParcelable(dest, flags, (GeoCoordinates) null);
        }
        else
        {
            ParcelUtils.writeNullableParcelable(dest, flags, this.boundingBox.getNorthernGeoCoordinates());
            ParcelUtils.writeNullableParcelable(dest, flags, this.boundingBox.getSouthernGeoCoordinates());
        }
        ParcelUtils.writeNullableParcelable(dest, flags, this.userPosition);
        // Each collection is written as its size followed by its entries. For example, two stop
        // types A and B give 2, ordinal(A), ordinal(B).
        dest.writeInt(this.stopTypes.size());
        this.stopTypes.forEach(obj -> writeStopType(dest, obj));
        dest.writeInt(this.placeTypes.size());
        this.placeTypes.forEach(obj -> writePlaceType(dest, obj));
        dest.writeInt(this.mobilityServices.size());
        this.mobilityServices.forEach(obj -> writeMobilityService(dest, obj));
        dest.writeInt(this.stopFilters.size());
        // Each map entry is written as the transport ordinal, then the size of its stop-type set,
        // then each stop-type ordinal.
        this.stopFilters.forEach((k, v) -> writeStopFilter(dest, k, v));

        // The query and limit come after all the collections, matching the order in which the
        // parcel constructor reads them.
        dest.writeString(this.query);
        ParcelUtils.writeNullableInteger(dest, this.limit);
    }

    /**
     * Create a new PoiRequest instance
     *
     * @param in The parcel to read from
     */
    private PoiRequest(final Parcel in)
    {
        final var northernGeoCoordinates = ParcelUtils.readNullableParcelable(in, GeoCoordinates.CREATOR);
        final var southernGeoCoordinates = ParcelUtils.readNullableParcelable(in, GeoCoordinates.CREATOR);
        // The box is rebuilt only when both corners are present. If only one corner is present, it
        // is dropped and the box is null.
        this.boundingBox = northernGeoCoordinates != null && southernGeoCoordinates != null ? new BoundingBox(
            northernGeoCoordinates, southernGeoCoordinates) : null;
        this.userPosition = ParcelUtils.readNullableParcelable(in, GeoCoordinates.CREATOR);
        // Each line reads a count and then calls the matching add helper that many times. Every
        // helper consumes exactly what its writer produced, so each collection ends where the next
        // one starts.
        IntStream.range(0, in.readInt()).forEach(obj -> addStopType(in));
        IntStream.range(0, in.readInt()).forEach(obj -> addPlaceType(in));
        IntStream.range(0, in.readInt()).forEach(obj -> addMobilityService(in));
        IntStream.range(0, in.readInt()).forEach(obj -> addStopFilter(in));
        this.query = in.readString();
        this.limit = ParcelUtils.readNullableInteger(in);
    }

    private void addMobilityService(final Parcel parcel)
    {
        this.mobilityServices.add(parcel.readString());
    }

    private void addPlaceType(final Parcel parcel)
    {
        // The int is an ordinal. For example, 3 maps to the fourth PlaceType2 constant, so
        // reordering the enum changes what stored parcels mean. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        this.placeTypes.add(PlaceType2.values()[parcel.readInt()]);
    }

    // Writes only the ordinal, which addPlaceType turns back into the constant.
    public static void writePlaceType(final Parcel parcel, final PlaceType2 placeType)
    {
        parcel.writeInt(placeType.ordinal());
    }

    private static void writeMobilityService(final Parcel parcel, final String mobilityService)
    {
        parcel.writeString(mobilityService);
    }

    private void addStopType(final Parcel parcel)
    {
        this.stopTypes.add(StationType.values()[parcel.readInt()]);
    }

    private void addStopFilter(final Parcel parcel)
    {
        final var transportType = TransportType.values()[parcel.readInt()];
        // For example, if the next ints after the transport ordinal are 2, then x, then y, two
        // stop types are read and collected into a set, so equal ordinals collapse into one entry.
        final var stopTypes = IntStream.range(0, parcel.readInt()).mapToObj(
            obj -> readStopType(parcel)).collect(Collectors.toSet());
        // put would replace an earlier entry for the same transport, but the writer iterates a
        // map, so each transport appears only once.
        this.stopFilters.put(transportType, stopTypes);
    }

    private static void writeStopFilter(final Parcel parcel, final TransportType transportType,
        final Set<StationType> stopTypes)
    {
        parcel.writeInt(transportType.ordinal());
        parcel.writeInt(stopTypes.size());
        stopTypes.forEach(obj -> writeStopType(parcel, obj));
    }

    public static void writeStopType(final Parcel parcel, final StationType stopType)
    {
        parcel.writeInt(stopType.ordinal());
    }

    private static StationType readStopType(final Parcel parcel)
    {
        return StationType.values()[parcel.readInt()];
    }

    // Delegates to writeStopType, so an entry written here uses the same single-ordinal format
    // that readStopType expects.
    public static void writeStopTypeEntry(final Parcel parcel, final StationType stopType)
    {
        writeStopType(parcel, stopType);
    }
}
