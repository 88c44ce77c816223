/*
 * A single departure from a stop. It holds an identifier, the stop POI, a planned and an optional
 * actual timestamp, an optional time zone, a transit mode, optional transit details, a polyline
 * and a string attribute map. Instances come only from JSON through the private creator or from a
 * Parcel through CREATOR. Both paths leave transitMode, polyline and attributes non-null, which
 * equals relies on. writeToParcel and the parcel constructor must keep the same field order.
 * Because of the class-level NON_EMPTY rule, an empty polyline and an empty attribute map are left
 * out of the JSON output.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType;
import com.cyletec.model.domain.journey.VibeTransitDetails;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public final class Departure implements Parcelable
{
    /** Creator to create corresponding instances from a parcel */
    @SuppressWarnings("initialization")
    public static final Creator<Departure> CREATOR = new Creator<>()
    {
        @Override
        public Departure createFromParcel(final Parcel source)
        {
            return new Departure(source);
        }

        @Override
        public Departure[] newArray(final int size)
        {
            return new Departure[size];
        }
    };
    /**
     * The map is created empty and filled by copying entries. A null or missing input therefore
     * gives an empty map rather than null, and later changes to the caller's map do not reach this
     * instance.
     */
    @JsonProperty(value = "attributes")
    private final Map<String, String> attributes = new HashMap<>();
    @JsonProperty("id")
    private final String identifier;
    @JsonProperty("departurePoi")
    private final Poi departurePoi;
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    @JsonProperty("departureTimestampPlanned")
    private final Instant plannedDeparture;
    @JsonProperty("departureTimestampActual")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant actualDeparture;
    @JsonProperty("departureTimezone")
    private final ZoneId departureTimezone;
    @JsonProperty("transitMode")
    private final TransportType transitMode;
    @JsonProperty("transitDetails")
    private final VibeTransitDetails transitDetails;
    @JsonProperty(value = "polyline")
    private final String polyline;

    /**
     * id, departurePoi and departureTimestampPlanned are declared required. Every other property
     * may be missing and is either defaulted or left null below.
     */
    @JsonCreator
    private Departure(@JsonProperty(value = "id", required = true) final String identifier,
        @JsonProperty(value = "departurePoi", required = true) final Poi departurePoi,
        @JsonProperty(value = "transitMode") final TransportType transitMode,
        @JsonProperty(value = "departureTimestampPlanned", required = true) final Instant plannedDeparture,
        @JsonProperty(value = "departureTimestampActual") final Instant actualDeparture,
        @JsonProperty(value = "departureTimezoneId") final ZoneId departureTimezone,
        @JsonProperty(value = "transitDetails") final VibeTransitDetails transitDetails,
        @JsonProperty(value = "polyline") final String polyline,
        @JsonProperty(value = "attributes") final Map<String, String> attributes)
    {
        this.identifier = identifier;
        this.departurePoi = departurePoi;
        this.plannedDeparture = plannedDeparture;
        this.actualDeparture = actualDeparture;
        this.departureTimezone = departureTimezone;
        // A missing mode becomes UNKNOWN. This lets equals compare it with == and gives the parcel
        // writer a non-null enum.
        this.transitMode = transitMode == null ? TransportType.UNKNOWN : transitMode;
        this.transitDetails = transitDetails;
        // A missing polyline becomes an empty string. This lets equals call polyline.equals, and
        // the parcel constructor's requireNonNull on the read string succeeds, because "" is
        // written and read back as "".
        this.polyline = polyline == null ? "" : polyline;
        if (attributes != null)
        {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * Create a new Departure instance
     *
     * @param in The parcel to read from
     */
    private Departure(final Parcel in)
    {
        // requireNonNull makes a parcel with a null identifier fail at once with
        // NullPointerException, instead of producing an instance that breaks equals later.
        this.identifier = Objects.requireNonNull(in.readString());
        this.departurePoi = Objects.requireNonNull(ParcelUtils.readParcelable(in, Poi.class));
        this.plannedDeparture = ParcelUtils.readInstant(in);
        this.actualDeparture = ParcelUtils.readNullableInstant(in);
        // The time zone travels as its id string, or as null for no zone. For example, a zone with
        // id "UTC" is written as "UTC" and rebuilt with ZoneId.of("UTC").
        final var zone = in.readString();
        this.departureTimezone = zone == null ? null : ZoneId.of(zone);
        this.transitMode = ParcelUtils.readEnum(in, TransportType.class);
        this.transitDetails = ParcelUtils.readNullableParcelable(in, VibeTransitDetails.CREATOR);
        this.polyline = Objects.requireNonNull(in.readString());
        // The read map is copied into this instance's own map, in the same way as in the JSON
        // constructor.
        this.attributes.putAll(ParcelUtils.readStringMap(in));
    }

    public Poi getDeparturePoi()
    {
        return this.departurePoi;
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
        if (!equal && o != null && Departure.class == o.getClass())
        {
            final var that = (Departure) o;
            // plannedDeparture, identifier, departurePoi, polyline and attributes are compared
            // directly and must be non-null. actualDeparture, departureTimezone and transitDetails
            // may be null, so they go through Objects.equals.
            equal = this.plannedDeparture.equals(that.plannedDeparture) && Objects.equals(this.actualDeparture,
                that.actualDeparture) && this.identifier.equals(that.identifier) && this.departurePoi.equals(
                that.departurePoi) && this.transitMode == that.transitMode && Objects.equals(this.departureTimezone,
                that.departureTimezone) && Objects.equals(this.transitDetails, that.transitDetails) && this.polyline.equals(
                that.polyline) && this.attributes.equals(that.attributes);
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.identifier, this.departurePoi, this.transitMode, this.plannedDeparture,
            this.actualDeparture, this.departureTimezone, this.transitDetails, this.polyline, this.attributes);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The write order must match the parcel constructor: id, POI, planned time, actual time,
        // zone id, mode, details, polyline, then attributes.
        dest.writeString(this.identifier);
        ParcelUtils.writeParcelable(dest, flags, this.departurePoi);
        ParcelUtils.writeInstant(dest, this.plannedDeparture);
        ParcelUtils.writeNullableInstant(dest, this.actualDeparture);
        // The zone is written as its id, or null, which the parcel constructor turns back into a
        // ZoneId or null.
        dest.writeString(this.departureTimezone == null ? null : this.departureTimezone.getId());
        ParcelUtils.writeEnum(dest, this.transitMode);
        ParcelUtils.writeNullableParcelable(dest, flags, this.transitDetails);
        dest.writeString(this.polyline);
        ParcelUtils.writeStringMap(dest, this.attributes);
    }
}
