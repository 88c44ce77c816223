/*
 * A departures query holding an optional stop id and name, a result limit, a language, a departure
 * time, a location with a radius, and a set of transit modes. Instances come only from JSON
 * through the private creator or from a Parcel through CREATOR, and the getters expose the values
 * read-only. Every scalar field may be null, while transitModes is always a set, empty when no
 * modes were given. The class-level NON_NULL rule drops null values from the JSON output. The
 * parcel constructor reads back exactly what writeToParcel writes, in the same order.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class DeparturesRequest implements Parcelable
{
    /** Creator to create corresponding instances from a parcel */
    @SuppressWarnings("initialization")
    public static final Creator<DeparturesRequest> CREATOR = new Creator<>()
    {
        @Override
        public DeparturesRequest createFromParcel(final Parcel source)
        {
            return new DeparturesRequest(source);
        }

        @Override
        public DeparturesRequest[] newArray(final int size)
        {
            return new DeparturesRequest[size];
        }
    };
    /**
     * JsonAlias also accepts "departureId" in input, while output always uses "fromId". The same
     * pattern applies to fromName and departureTime.
     */
    @JsonProperty(value = "fromId")
    @JsonAlias(value = "departureId")
    private final String fromId;
    @JsonProperty(value = "fromName")
    @JsonAlias(value = "departureName")
    private final String fromName;
    /**
     * Boxed Integer, so an absent limit stays null and is not confused with 0. The parcel code
     * writes it with a nullable helper for the same reason.
     */
    @JsonProperty(value = "limit")
    private final Integer limit;
    @JsonProperty(value = "language")
    private final String language;
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    @JsonProperty(value = "departureTime")
    @JsonAlias(value = "departAfter")
    private final Instant departureTime;
    @JsonProperty(value = "location")
    private final GeoPosition location;
    @JsonProperty(value = "radius")
    private final Integer radius;
    /**
     * An EnumSet iterates in enum declaration order and collapses duplicates. NON_EMPTY keeps an
     * empty set out of the JSON.
     */
    @JsonProperty(value = "transitModes")
    @JsonInclude(value = JsonInclude.Include.NON_EMPTY)
    private final Set<TransportType> transitModes = EnumSet.noneOf(TransportType.class);

    /**
     * Every property is optional, so any subset may be present in the input.
     */
    @JsonCreator
    private DeparturesRequest(@JsonProperty(value = "fromId") final String fromId,
        @JsonProperty(value = "fromName") final String fromName,
        @JsonProperty(value = "limit") final Integer limit,
        @JsonProperty(value = "language") final String language,
        @JsonProperty(value = "departureTime") final Instant departureTime,
        @JsonProperty(value = "location") final GeoPosition location,
        @JsonProperty(value = "radius") final Integer radius,
        @JsonProperty(value = "transitModes") final Collection<TransportType> transitModes)
    {
        this.fromId = fromId;
        this.fromName = fromName;
        this.limit = limit;
        this.language = language;
        this.departureTime = departureTime;
        this.location = location;
        this.radius = radius;
        // A null collection leaves the set empty. A collection such as [BUS, BUS] becomes a
        // one-element set.
        if (transitModes != null)
        {
            this.transitModes.addAll(transitModes);
        }
    }

    public String getFromId()
    {
        return this.fromId;
    }

    public String getFromName()
    {
        return this.fromName;
    }

    public Instant getDepartureTime()
    {
        return this.departureTime;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getLanguage()
    {
        return this.language;
    }

    @Override
    public boolean equals(final Object o)
    {
        var equal = this == o;
        if (!equal && o != null && DeparturesRequest.class == o.getClass())
        {
            final var that = (DeparturesRequest) o;
            // Every scalar field may be null, so each comparison goes through Objects.equals.
            equal = Objects.equals(this.fromId, that.fromId) && Objects.equals(this.fromName,
                that.fromName) && Objects.equals(this.limit, that.limit) && Objects.equals(this.language,
                that.language) && Objects.equals(this.departureTime, that.departureTime) && Objects.equals(
                this.location, that.location) && Objects.equals(this.radius,
                that.radius) && Objects.equals(this.transitModes, that.transitModes);
        }
        return equal;
    }

    public Integer getLimit()
    {
        return this.limit;
    }

    public GeoPosition getLocation()
    {
        return this.location;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.fromId, this.fromName, this.limit, this.language, this.departureTime, this.location,
            this.radius, this.transitModes);
    }

    public Integer getRadius()
    {
        return this.radius;
    }

    /**
     * Returns a read-only view of the internal set, so callers cannot change the request's modes,
     * though the view reflects the same contents.
     */
    public Set<TransportType> getTransitModes()
    {
        return Collections.unmodifiableSet(this.transitModes);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // writeString accepts null, so strings are written directly. The boxed integers, the
        // Instant and the location go through nullable helpers, and this order must match the
        // parcel constructor.
        dest.writeString(this.fromId);
        dest.writeString(this.fromName);
        ParcelUtils.writeNullableInteger(dest, this.limit);
        dest.writeString(this.language);
        ParcelUtils.writeNullableInstant(dest, this.departureTime);
        ParcelUtils.writeNullableParcelable(dest, flags, this.location);
        ParcelUtils.writeNullableInteger(dest, this.radius);
        ParcelUtils.writeEnumSet(dest, this.transitModes);
    }

    /**
     * Create a new DeparturesRequest instance
     *
     * @param in The parcel to read from
     */
    private DeparturesRequest(final Parcel in)
    {
        this.fromId = in.readString();
        this.fromName = in.readString();
        this.limit = ParcelUtils.readNullableInteger(in);
        this.language = in.readString();
        this.departureTime = ParcelUtils.readNullableInstant(in);
        this.location = ParcelUtils.readNullableParcelable(in, GeoPosition.CREATOR);
        this.radius = ParcelUtils.readNullableInteger(in);
        // The decoded set is copied into this instance's EnumSet rather than replacing the field,
        // which keeps the field's EnumSet type.
        this.transitModes.addAll(ParcelUtils.readEnumSet(in, TransportType.class));
    }
}
