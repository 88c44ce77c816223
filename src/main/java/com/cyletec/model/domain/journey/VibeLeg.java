package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.JsonEnumDefaultValueFinder;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.RouteStopType;
import com.cyletec.TrafficSeverity;
import com.cyletec.TransportType;
import com.cyletec.Utils;
import com.cyletec.model.domain.mobility.SharedMobilityDetails;
import com.cyletec.model.domain.mobility.TrafficCongestion;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.timeline.TimelineActivity;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A detailed representation of a single leg of a journey.<br/>
 * The differences between {@link VibeLegIntent intentLeg} and {@link VibeLeg planned leg} are:
 * <ul>
 * <li>A unique id is added</li>
 * <li>The source (i.e.: Public transport authority) is added</li>
 * <li>Traffic congestion is added</li>
 * <li>Frequency info is added</li>
 * <li>Environment impact is added</li>
 * </ul>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE, defaultImpl = VibeLeg.class)
public final class VibeLeg implements TimelineActivity, Parcelable {

    /**
     * List of congestions experienced on the leg.
     */
    @JsonProperty(value = "trafficCongestions")
    private final List<TrafficCongestion> trafficCongestions = new ArrayList<>();

    /**
     * Optional custom attributes.
     */
    @JsonProperty(value = "attributes")
    private final Map<String, String> attributes = new HashMap<>();
    /**
     * Unique identifier of the leg.
     */
    @JsonProperty(value = "id")
    private final String id;
    /**
     * Name of the source (e.g.: local public transport provider).
     *
     * @see #getSourceId()
     */
    @Nullable
    @JsonProperty(value = "sourceName")
    private final String sourceName;
    /**
     * Id of the source (e.g.: local public transport provider).
     *
     * @see #getSourceName()
     */
    @Nullable
    @JsonProperty(value = "sourceId")
    private final String sourceId;
    /**
     * Main transport type used in the leg.
     */
    @NonNull
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
    @JsonProperty(value = "transitMode")
    private final TransportType transitMode;
    /**
     * POI where the leg starts.
     */
    @NonNull
    @JsonProperty(value = "departurePoi")
    private final Poi departurePoi;
    /**
     * Instant planed to enter the leg.
     */
    @NonNull
    @JsonProperty(value = "departureTimestampPlanned")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant departureTimestampPlanned;
    /**
     * Instant where we actually entered the leg.
     */
    @Nullable
    @JsonProperty(value = "departureTimestampActual")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant departureTimestampActual;
    /**
     * Optional zone for the departure instants. When it is null, getDepartureTimezone falls back
     * to the device's default zone instead of returning null.
     */
    @Nullable
    @JsonProperty(value = "departureTimezone")
    private final ZoneId departureTimezone;
    /**
     * POI where the leg ends.
     */
    @NonNull
    @JsonProperty(value = "arrivalPoi")
    private final Poi arrivalPoi;
    /**
     * Instant planed to leave the leg.
     */
    @NonNull
    @JsonProperty(value = "arrivalTimestampPlanned")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant arrivalTimestampPlanned;
    /**
     * Instant where we actually leaved the leg.
     */
    @Nullable
    @JsonProperty(value = "arrivalTimestampActual")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant arrivalTimestampActual;
    /**
     * Optional zone for the arrival instants. When it is null, getArrivalTimezone falls back to
     * the device's default zone instead of returning null.
     */
    @Nullable
    @JsonProperty(value = "arrivalTimezone")
    private final ZoneId arrivalTimezone;
    /**
     * Distance covered by the leg.
     */
    @Nullable
    @JsonProperty(value = "distance")
    private final Integer distance;
    /**
     * Encoded polyline representation of the leg.
     */
    @NonNull
    @JsonProperty(value = "polyline")
    private final String polyline;
    /**
     * The transit details.
     */
    @Nullable
    @JsonProperty(value = "transitDetails")
    private final VibeTransitDetails transitDetails;
    /**
     * Store relevant information about Mobility Provider.
     */
    @Nullable
    @JsonProperty(value = "sharedMobilityDetails")
    private final SharedMobilityDetails sharedMobilityDetails;
    /**
     * Overall latest severity of regional traffic conditions along the leg.
     */
    @NonNull
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
    @JsonProperty(value = "trafficSeverity")
    private final TrafficSeverity trafficSeverity;
    /**
     * Overall latest additional delay for regional traffic conditions along the leg.
     */
    @Nullable
    @JsonProperty(value = "trafficDelay")
    private final Long trafficDelay;
    /**
     * Additional details about the frequency of the leg.
     */
    @Nullable
    @JsonProperty(value = "frequencyInfo")
    private final VibeFrequencyInfo frequencyInfo;
    /**
     * The impact this leg has on the environment.
     */
    @Nullable
    @JsonProperty(value = "environmentImpact")
    private final EnvironmentImpact environmentImpact;

    /**
     * Parcel creator instance.
     */
    @NonNull
    public static final Creator<VibeLeg> CREATOR = new Creator<VibeLeg>() {
        @Override
        public VibeLeg createFromParcel(@NonNull Parcel in) {
            // Delegates to the parcel constructor, which must read the fields in exactly the order
            // writeToParcel writes them. Reordering either side corrupts every field after the
            // change.
            return new VibeLeg(in);
        }

        @NonNull
        @Override
        public VibeLeg[] newArray(int size) {
            return new VibeLeg[size];
        }
    };

    /**
     * Creates a new leg.
     *
     * @param id                      unique identifier of the leg
     * @param sourceName              name of the source (e.g.: local public transport provider)
     * @param sourceId                id of the source (e.g.: local public transport provider)
     * @param transitMode             main transport type used in the leg
     * @param departurePoi            POI where the leg starts
     * @param departureTimestampPlanned       instant planed/scheduled to enter the leg
     * @param departureTimestampActual       instant when we actually entered the leg
     * @param departureTimezone       timezone of the departure instants
     * @param arrivalPoi              POI where the leg ends
     * @param arrivalTimestampPlanned         instant planed/scheduled to leave the leg
     * @param arrivalTimestampActual       instant when we actually leaved the leg
     * @param arrivalTimezone         timezone of the arrival instants
     * @param distance                distance covered by the leg
     * @param polyline                encoded polyline representation of the leg
     * @param transitDetails          the transit details
     * @param sharedMobilityDetails   store relevant information about Mobility Provider
     * @param trafficSeverity         overall latest severity of regional traffic conditions along the leg
     * @param trafficCongestions      list of congestions experienced on the leg
     * @param trafficDelay            overall latest additional delay for regional traffic conditions along the leg
     * @param frequencyInfo           additional details about the frequency of the leg
     * @param environmentImpactReport the impact this leg has on the environment
     * @param attributes              optional custom attributes
     */
    @JsonCreator
    @SuppressWarnings({"java:S107", "ConstantConditions", "TimeZoneNotSet"})
    private VibeLeg(@JsonProperty(value = "id", required = true) @NonNull final String id,
                    @JsonProperty("sourceName") @Nullable final String sourceName,
                    @JsonProperty("sourceId") @Nullable final String sourceId,
                    @JsonProperty("transitMode") @Nullable final TransportType transitMode,
                    @JsonProperty(value = "departurePoi", required = true) @NonNull final Poi departurePoi,
                    @JsonProperty(value = "departureTimestampPlanned", required = true) @NonNull final Instant departureTimestampPlanned,
                    @JsonProperty("departureTimestampActual") @Nullable final Instant departureTimestampActual,
                    @JsonProperty("departureTimezoneId") @Nullable final ZoneId departureTimezone,
                    @JsonProperty(value = "arrivalPoi", required = true) @NonNull final Poi arrivalPoi,
                    @JsonProperty(value = "arrivalTimestampPlanned", required = true) @NonNull final Instant arrivalTimestampPlanned,
                    @JsonProperty("arrivalTimestampActual") @Nullable final Instant arrivalTimestampActual,
                    @JsonProperty("arrivalTimezoneId") @Nullable final ZoneId arrivalTimezone,
                    @JsonProperty("distance") @Nullable final Integer distance,
                    @JsonProperty("polyline") @NonNull final String polyline,
                    @JsonProperty("transitDetails") @Nullable final VibeTransitDetails transitDetails,
                    @JsonProperty("sharedMobilityDetails") @Nullable final SharedMobilityDetails sharedMobilityDetails,
                    @JsonProperty("trafficSeverity") @Nullable final TrafficSeverity trafficSeverity,
                    @JsonProperty("trafficCongestions") @Nullable final List<TrafficCongestion> trafficCongestions,
                    @JsonProperty("trafficDelay") @Nullable final Long trafficDelay,
                    @JsonProperty("frequencyInfo") @Nullable final VibeFrequencyInfo frequencyInfo,
                    @JsonProperty("environmentImpact") @Nullable final EnvironmentImpact environmentImpactReport,
                    @JsonProperty("attributes") @Nullable final Map<String, String> attributes) {
        // id is stored as given. It is required in JSON, and a parcel round trip also needs it
        // non-null, because the parcel constructor wraps its read in requireNonNull.
        this.id = id;
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        // A missing or null mode becomes UNKNOWN so that getTransitMode keeps its non-null
        // contract. This covers JSON without the field and a builder given null.
        this.transitMode = transitMode != null ? transitMode : TransportType.UNKNOWN;
        this.departurePoi = departurePoi;
        this.departureTimestampPlanned = departureTimestampPlanned;
        this.departureTimestampActual = departureTimestampActual;
        this.departureTimezone = departureTimezone;
        this.arrivalPoi = arrivalPoi;
        this.arrivalTimestampPlanned = arrivalTimestampPlanned;
        this.arrivalTimestampActual = arrivalTimestampActual;
        this.arrivalTimezone = arrivalTimezone;
        this.distance = distance;
        // A missing polyline becomes the empty string. This keeps getPolyline non-null and lets
        // the parcel constructor's requireNonNull on this field pass after a round trip. Under
        // NON_EMPTY, an empty polyline is left out of JSON output.
        this.polyline = polyline != null ? polyline : "";
        this.transitDetails = transitDetails;
        this.sharedMobilityDetails = sharedMobilityDetails;
        // Null becomes UNKNOWN, the same defaulting as transitMode, so getTrafficSeverity never
        // returns null.
        this.trafficSeverity = trafficSeverity != null ? trafficSeverity : TrafficSeverity.UNKNOWN;
        // The elements are copied into this leg's own list, so later changes to the caller's list
        // do not reach the leg. Null leaves the list empty rather than null.
        if (trafficCongestions != null) {
            this.trafficCongestions.addAll(trafficCongestions);
        }
        this.trafficDelay = trafficDelay;
        this.frequencyInfo = frequencyInfo;
        this.environmentImpact = environmentImpactReport;
        // The entries are copied into this leg's own map for the same reason. Null leaves an empty
        // map, which NON_EMPTY then omits from JSON output.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * Creates a new leg from a parcel.
     *
     * @param in the parcel
     */
    private VibeLeg(@NonNull final Parcel in) {
        //noinspection ConstantConditions
        this.id = Objects.requireNonNull(in.readString());
        //noinspection ConstantConditions
        this.sourceName = in.readString();
        //noinspection ConstantConditions
        this.sourceId = in.readString();
        //noinspection ConstantConditions
        this.transitMode = ParcelUtils.readEnum(in, TransportType.class);
        //noinspection ConstantConditions
        this.departurePoi = Objects.requireNonNull(ParcelUtils.readParcelable(in, Poi.class));
        //noinspection ConstantConditions
        this.departureTimestampPlanned = ParcelUtils.readInstant(in);
        //noinspection ConstantConditions
        this.departureTimestampActual = ParcelUtils.readNullableInstant(in);
        // The zone travels as its id string, and null means no zone was set. A non-null id must be
        // one that ZoneId.of accepts, or it throws DateTimeException.
        final String departureTimezoneStr = in.readString();
        if (departureTimezoneStr == null) {
            this.departureTimezone = null;
        } else {
            this.departureTimezone = ZoneId.of(departureTimezoneStr);
        }
        //noinspection ConstantConditions
        this.arrivalPoi = Objects.requireNonNull(ParcelUtils.readParcelable(in, Poi.class));
        //noinspection ConstantConditions
        this.arrivalTimestampPlanned = ParcelUtils.readInstant(in);
        //noinspection ConstantConditions
        this.arrivalTimestampActual = ParcelUtils.readNullableInstant(in);
        // Uses the same encoding as the departure zone: a null id keeps the field null, and any
        // other id is parsed back with ZoneId.of.
        final String arrivalTimezoneStr = in.readString();
        if (arrivalTimezoneStr == null) {
            this.arrivalTimezone = null;
        } else {
            this.arrivalTimezone = ZoneId.of(arrivalTimezoneStr);
        }
        // Must be read with readInteger to pair with writeInteger in writeToParcel, since distance
        // is a nullable Integer.
        this.distance = ParcelUtils.readInteger(in);
        //noinspection ConstantConditions
        this.polyline = Objects.requireNonNull(in.readString());
        //noinspection ConstantConditions
        this.transitDetails = ParcelUtils.readTypedObject(in, VibeTransitDetails.CREATOR);
        //noinspection ConstantConditions
        this.sharedMobilityDetails = ParcelUtils.readTypedObject(in, SharedMobilityDetails.CREATOR);
        //noinspection ConstantConditions
        this.trafficSeverity = ParcelUtils.readEnum(in, TrafficSeverity.class);
        //noinspection ConstantConditions
        in.readTypedList(this.trafficCongestions, TrafficCongestion.CREATOR);
        // Pairs with writeLong in writeToParcel, since trafficDelay is a nullable Long.
        this.trafficDelay = ParcelUtils.readLong(in);
        //noinspection ConstantConditions
        this.frequencyInfo = ParcelUtils.readTypedObject(in, VibeFrequencyInfo.CREATOR);
        //noinspection ConstantConditions
        this.environmentImpact = ParcelUtils.readTypedObject(in, EnvironmentImpact.CREATOR);
        // Pairs with writeStringMap, the last field written. The entries are copied into the leg's
        // own map.
        final Map<String, String> attrs = ParcelUtils.readStringMap(in);
        //noinspection ConstantConditions
        this.attributes.putAll(attrs);
    }

    /**
     * List of traffic congestions along the leg.
     *
     * @return list of congestions
     */
    @NonNull
    public List<TrafficCongestion> getTrafficCongestions() {
        // Returns a read-only view, so callers cannot add or remove congestions. The backing list
        // is only filled in the constructors, so the view does not change afterwards.
        return Collections.unmodifiableList(trafficCongestions);
    }

    /**
     * Overall latest additional delay for regional traffic conditions along the leg.
     *
     * @return the delay
     */
    @Nullable
    public Long getTrafficDelay() {
        return trafficDelay;
    }

    /**
     * Overall latest severity of regional traffic conditions along the leg.
     *
     * @return severity
     */
    @NonNull
    public TrafficSeverity getTrafficSeverity() {
        return trafficSeverity;
    }

    /**
     * The transit details.
     *
     * @return transit details
     */
    @Nullable
    public VibeTransitDetails getTransitDetails() {
        return transitDetails;
    }

    @NonNull
    public TransportType getTransitMode() {
        return transitMode;
    }

    /**
     * Instant where we actually leaved the leg.
     *
     * @return the arrival time instant
     */
    @Nullable
    public Instant getArrivalTimestampActual() {
        return arrivalTimestampActual;
    }

    /**
     * Instant where we actually entered the leg.
     *
     * @return the departure time instant
     */
    @Nullable
    public Instant getDepartureTimestampActual() {
        return departureTimestampActual;
    }

    @NonNull
    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    /**
     * Leg arrival time from {@link #getArrivalTimestampActual()}.
     * If null, from {@link #getArrivalTimestampPlanned()}
     *
     * @return the arrival time
     */
    @NonNull
    public LocalDateTime getArrivalDateTime() {
        // Uses the actual arrival when it is known, otherwise the planned one. It converts with
        // the device's default zone, not with arrivalTimezone. Example: planned 08:00 UTC, no
        // actual, and a device at UTC+2 give a local time of 10:00.
        return LocalDateTime.ofInstant(
                arrivalTimestampActual != null ? arrivalTimestampActual : arrivalTimestampPlanned,
                ZoneId.systemDefault()
        );
    }

    /**
     * Timezone for the arrival time.
     *
     * @return the timezone
     */
    @NonNull
    public ZoneId getArrivalTimezone() {
        // Never null. With no zone set, the result depends on the device setting at call time.
        return arrivalTimezone != null ? arrivalTimezone : ZoneId.systemDefault();
    }

    /**
     * Optional extra attributes.
     *
     * @return the attributes
     */
    @NonNull
    public Map<String, String> getAttributes() {
        // Returns a read-only view of the leg's own map.
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is enough here because the class is final, so no subclass can break symmetry.
        if (!(o instanceof VibeLeg)) {
            return false;
        }
        final VibeLeg vibeLeg = (VibeLeg) o;
        //noinspection ConstantConditions
        return id.equals(vibeLeg.id) &&
                Objects.equals(sourceName, vibeLeg.sourceName) &&
                Objects.equals(sourceId, vibeLeg.sourceId) &&
                transitMode == vibeLeg.transitMode &&
                departurePoi.equals(vibeLeg.departurePoi) &&
                getDepartureDateTime().equals(vibeLeg.getDepartureDateTime()) &&
                departureTimestampPlanned.equals(vibeLeg.departureTimestampPlanned) &&
                getDepartureTimezone().equals(vibeLeg.getDepartureTimezone()) &&
                arrivalPoi.equals(vibeLeg.arrivalPoi) &&
                getArrivalDateTime().equals(vibeLeg.getArrivalDateTime()) &&
                arrivalTimestampPlanned.equals(vibeLeg.arrivalTimestampPlanned) &&
                getArrivalTimezone().equals(vibeLeg.getArrivalTimezone()) &&
                Objects.equals(distance, vibeLeg.distance) &&
                Objects.equals(polyline, vibeLeg.polyline) &&
                Objects.equals(transitDetails, vibeLeg.transitDetails) &&
                Objects.equals(sharedMobilityDetails, vibeLeg.sharedMobilityDetails) &&
                trafficSeverity == vibeLeg.trafficSeverity &&
                trafficCongestions.equals(vibeLeg.trafficCongestions) &&
                Objects.equals(trafficDelay, vibeLeg.trafficDelay) &&
                Objects.equals(frequencyInfo, vibeLeg.frequencyInfo) &&
                Objects.equals(environmentImpact, vibeLeg.environmentImpact) &&
                //noinspection ConstantConditions
                attributes.equals(vibeLeg.attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, sourceName, sourceId, transitMode,
                departurePoi, departureTimestampPlanned, getDepartureDateTime(), getDepartureTimezone(),
                arrivalPoi, arrivalTimestampPlanned, getArrivalDateTime(), getArrivalTimezone(),
                distance, polyline, transitDetails, sharedMobilityDetails,
                trafficSeverity, trafficCongestions, trafficDelay,
                frequencyInfo, environmentImpact, attributes);
    }

    /**
     * Builder defaults are an empty id, UNKNOWN mode and severity, and an empty polyline. Both
     * planned instants start at Instant.EPOCH, which build treats as not set.
     */
    public static class Builder {

        private String id = "";
        @Nullable
        private String sourceName;
        @Nullable
        private String sourceId;
        private TransportType transitMode = TransportType.UNKNOWN;
        @Nullable
        private Poi departurePoi;
        @Nullable
        private Poi arrivalPoi;
        /**
         * EPOCH marks an unset planned departure and build rejects it, so a leg planned to depart
         * exactly at Instant.EPOCH cannot be built.
         */
        private Instant departureTimestampPlanned = Instant.EPOCH;
        @Nullable
        private Instant departureTimestampActual;
        @Nullable
        private ZoneId departureTimezone;
        private Instant arrivalTimestampPlanned = Instant.EPOCH;
        @Nullable
        private Instant arrivalTimestampActual;
        @Nullable
        private ZoneId arrivalTimezone;
        @Nullable
        private Integer distance;
        private String polyline = "";
        @Nullable
        private VibeTransitDetails transitDetails;
        @Nullable
        private SharedMobilityDetails sharedMobilityDetails;
        private TrafficSeverity trafficSeverity = TrafficSeverity.UNKNOWN;
        @Nullable
        private List<TrafficCongestion> trafficCongestions;
        @Nullable
        private Long trafficDelay;
        @Nullable
        private VibeFrequencyInfo frequencyInfo;
        @Nullable
        private EnvironmentImpact environmentImpact;
        @Nullable
        private Map<String, String> attributes;

        /**
         * @param id the unique id of leg
         * @return this builder
         */
        public Builder setId(final String id) {
            // Null is accepted here, but id must be non-null for a parcel round trip.
            this.id = id;
            return this;
        }

        /**
         * @param departureTimestampPlanned the departure scheduling instant
         * @param departureTimestampActual the departure actual instant
         * @param departureTimezone the timezone for departure instants
         * @return this builder
         */
        public Builder setDepartureTimestampsWithZone(
                final Instant departureTimestampPlanned,
                @Nullable final Instant departureTimestampActual,
                @Nullable final ZoneId departureTimezone) {
            // Sets the zone first, then delegates. Calling setDepartureTimestamps alone leaves any
            // earlier zone in place.
            this.departureTimezone = departureTimezone;
            return setDepartureTimestamps(departureTimestampPlanned, departureTimestampActual);
        }

        /**
         * @param departureTimestampPlanned the departure scheduling instant
         * @param departureTimestampActual the departure actual instant
         * @return this builder
         */
        public Builder setDepartureTimestamps(
                final Instant departureTimestampPlanned,
                @Nullable final Instant departureTimestampActual) {
            // The actual instant is overwritten even with null, so this call clears an actual
            // instant set earlier.
            this.departureTimestampActual = departureTimestampActual;
            return setDepartureTimestampPlanned(departureTimestampPlanned);
        }

        /**
         * @param departureTimestampPlanned the departure planned instant
         * @return this builder
         */
        public Builder setDepartureTimestampPlanned(final Instant departureTimestampPlanned) {
            this.departureTimestampPlanned = departureTimestampPlanned;
            return this;
        }

        /**
         * @param arrivalTimestampPlanned the scheduled arrival instant
         * @param arrivalTimestampActual the actual arrival instant
         * @param arrivalTimezone the timezone for arrival instants
         * @return this builder
         */
        public Builder setArrivalTimestampsWithZone(
                final Instant arrivalTimestampPlanned,
                @Nullable final Instant arrivalTimestampActual,
                @Nullable final ZoneId arrivalTimezone) {
            // Sets the zone first, then delegates. Calling setArrivalTimestamps alone keeps any
            // earlier zone.
            this.arrivalTimezone = arrivalTimezone;
            return setArrivalTimestamps(arrivalTimestampPlanned, arrivalTimestampActual);
        }

        /**
         * @param arrivalTimestampPlanned the scheduled arrival instant
         * @param arrivalTimestampActual the actual arrival instant
         * @return this builder
         */
        public Builder setArrivalTimestamps(
                final Instant arrivalTimestampPlanned,
                @Nullable final Instant arrivalTimestampActual) {
            // Overwrites the actual instant, including with null.
            this.arrivalTimestampActual = arrivalTimestampActual;
            return setArrivalTimestampPlanned(arrivalTimestampPlanned);
        }

        /**
         * @param arrivalTimestampPlanned the scheduled arrival instant
         * @return this builder
         */
        public Builder setArrivalTimestampPlanned(final Instant arrivalTimestampPlanned) {
            this.arrivalTimestampPlanned = arrivalTimestampPlanned;
            return this;
        }

        /**
         * @param transitMode the transit mode
         * @return this builder
         */
        public Builder setTransitMode(@Nullable final TransportType transitMode) {
            // Null is allowed here, and the leg constructor turns it into UNKNOWN.
            this.transitMode = transitMode;
            return this;
        }

        /**
         * @param departurePoi the POI where the leg starts
         * @return this builder
         */
        public Builder setDeparturePoi(@Nullable final Poi departurePoi) {
            this.departurePoi = departurePoi;
            return this;
        }

        /**
         * @param arrivalPoi the POI where the leg ends
         * @return this builder
         */
        public Builder setArrivalPoi(@Nullable final Poi arrivalPoi) {
            this.arrivalPoi = arrivalPoi;
            return this;
        }

        /**
         * @param polyline the polyline
         * @return this builder
         */
        public Builder setPolyline(final String polyline) {
            // Null is allowed here, and the leg constructor turns it into the empty string.
            this.polyline = polyline;
            return this;
        }

        /**
         * @param polyline the polyline
         * @param distance the distance covered
         * @return this builder
         */
        public Builder setPolylineWithDistance(final String polyline, final int distance) {
            // The int is boxed, so distance becomes non-null. Calling setPolyline alone leaves
            // distance as it was.
            this.distance = distance;
            return setPolyline(polyline);
        }

        /**
         * @param sourceName see {@link VibeLeg#getSourceName()}
         * @param sourceId see {@link VibeLeg#getSourceId()}
         * @return this builder
         */
        public Builder setSource(
                @Nullable final String sourceName,
                @Nullable final String sourceId) {
            this.sourceName = sourceName;
            this.sourceId = sourceId;
            return this;
        }

        /**
         * @param trafficDelay overall traffic delay
         * @param trafficSeverity latest severity of traffic conditions along the leg
         * @return this builder
         */
        public Builder setTrafficSeverityAndDelay(
                final long trafficDelay,
                @Nullable final TrafficSeverity trafficSeverity) {
            // Null is allowed here and becomes UNKNOWN in the leg constructor.
            this.trafficSeverity = trafficSeverity;
            return setTrafficDelay(trafficDelay);
        }

        /**
         * @param trafficDelay overall traffic delay
         * @return this builder
         */
        public Builder setTrafficDelay(final long trafficDelay) {
            // The delay is boxed from a primitive, so once it is set through the builder it cannot
            // go back to null.
            this.trafficDelay = trafficDelay;
            return this;
        }

        /**
         * @param trafficSeverity latest severity of traffic conditions along the leg
         * @param trafficDelay overall traffic delay
         * @param trafficCongestions list of congestions experienced on the leg
         * @return this builder
         */
        public Builder setTraffic(
                final long trafficDelay,
                @Nullable final TrafficSeverity trafficSeverity,
                final List<TrafficCongestion> trafficCongestions) {
            // trafficCongestions must not be null, because size() is called on it. The elements go
            // into a new list sized to the input, and the leg constructor copies them again into
            // its own list.
            final List<TrafficCongestion> congestions = new ArrayList<>(trafficCongestions.size());
            final Iterator<TrafficCongestion> iterator = trafficCongestions.iterator();
            // The loop runs until the source iterator reports no more elements.
            while (iterator.hasNext()) {
                Utils.addNext(iterator, congestions);
            }
            // The copy is wrapped read-only, so the caller's list can change afterwards without
            // affecting the builder.
            this.trafficCongestions = Collections.unmodifiableList(congestions);
            return setTrafficSeverityAndDelay(trafficDelay, trafficSeverity);
        }

        /**
         * @param frequencyInfo information about frequency
         * @return this builder
         */
        public Builder setFrequencyInfo(@Nullable final VibeFrequencyInfo frequencyInfo) {
            this.frequencyInfo = frequencyInfo;
            return this;
        }

        /**
         * @param environmentImpact information about impact on environment
         * @return this builder
         */
        public Builder setEnvironmentImpact(@Nullable final EnvironmentImpact environmentImpact) {
            this.environmentImpact = environmentImpact;
            return this;
        }

        /**
         * @param transitDetails the transit details
         * @return this builder
         */
        public Builder setTransitDetails(@Nullable final VibeTransitDetails transitDetails) {
            this.transitDetails = transitDetails;
            return this;
        }

        /**
         * @param sharedMobilityDetails the shared mobility details
         * @return this builder
         */
        public Builder setSharedMobilityDetails(@Nullable final SharedMobilityDetails sharedMobilityDetails) {
            this.sharedMobilityDetails = sharedMobilityDetails;
            return this;
        }

        /**
         * @param attributes optional extra attributes
         * @return this builder
         */
        public Builder setAttributes(@NonNull final Map<String, String> attributes) {
            // Every key and value must be non-null. requireNonNull throws on the first null entry
            // before this.attributes is assigned, so a failed call leaves the earlier attributes
            // in place.
            final Map<String, String> copy = new HashMap<>(attributes.size());
            for (final Map.Entry<String, String> entry : attributes.entrySet()) {
                final String key = entry.getKey();
                Objects.requireNonNull(key);
                final String value = entry.getValue();
                Objects.requireNonNull(value);
                copy.put(key, value);
            }
            // Stored read-only, and the leg constructor copies the entries again into its own map.
            this.attributes = Collections.unmodifiableMap(copy);
            return this;
        }

        /**
         * @return the built {@link VibeLeg}
         */
        @Nullable
        public VibeLeg build() {
            // Returns null instead of throwing, so callers must check the result. POIs are checked
            // before times, so only the POI message is logged when both are missing.
            if (departurePoi == null || arrivalPoi == null) {
                Logger2.log("Departure and arrival places must both be provided");
                return null;
            }
            // EPOCH is the builder's default, so this check catches planned times that were never
            // set.
            if (departureTimestampPlanned.equals(Instant.EPOCH) || arrivalTimestampPlanned.equals(Instant.EPOCH)) {
                Logger2.log("Departure and arrival times must both be provided");
                return null;
            }
            return new VibeLeg(
                    id,
                    sourceName,
                    sourceId,
                    transitMode,
                    departurePoi,
                    departureTimestampPlanned,
                    departureTimestampActual,
                    departureTimezone,
                    arrivalPoi,
                    arrivalTimestampPlanned,
                    arrivalTimestampActual,
                    arrivalTimezone,
                    distance,
                    polyline,
                    transitDetails,
                    sharedMobilityDetails,
                    trafficSeverity,
                    trafficCongestions,
                    trafficDelay,
                    frequencyInfo,
                    environmentImpact,
                    attributes
            );
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The write order must match the parcel constructor's read order field for field. A new
        // field must go at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceId);
        ParcelUtils.writeEnum(dest, this.transitMode);
        ParcelUtils.writeParcelable(dest, flags, this.departurePoi);
        ParcelUtils.writeInstant(dest, this.departureTimestampPlanned);
        ParcelUtils.writeNullableInstant(dest, this.departureTimestampActual);
        // The zone is written as its id, or as null when unset, so the reader can restore null.
        dest.writeString(this.departureTimezone == null ? null : this.departureTimezone.getId());
        ParcelUtils.writeParcelable(dest, flags, this.arrivalPoi);
        ParcelUtils.writeInstant(dest, this.arrivalTimestampPlanned);
        ParcelUtils.writeNullableInstant(dest, this.arrivalTimestampActual);
        dest.writeString(this.arrivalTimezone == null ? null : this.arrivalTimezone.getId());
        ParcelUtils.writeInteger(dest, this.distance);
        dest.writeString(this.polyline);
        ParcelUtils.writeTypedObject(dest, flags, this.transitDetails);
        ParcelUtils.writeTypedObject(dest, flags, this.sharedMobilityDetails);
        ParcelUtils.writeEnum(dest, this.trafficSeverity);
        // Pairs with readTypedList in the parcel constructor, which fills the final list while it
        // is still empty.
        dest.writeTypedList(this.trafficCongestions);
        ParcelUtils.writeLong(dest, this.trafficDelay);
        ParcelUtils.writeTypedObject(dest, flags, this.frequencyInfo);
        ParcelUtils.writeTypedObject(dest, flags, this.environmentImpact);
        // This is the last field written, so readStringMap must stay the last read in the parcel
        // constructor.
        ParcelUtils.writeStringMap(dest, this.attributes);
    }

    @Override
    @NonNull
    public RouteStopType getType() {
        // Every VibeLeg reports the same type, as required by TimelineActivity.
        return RouteStopType.JOURNEY_LEG;
    }

    /**
     * The polyline of a leg is a set of points describing the path traveled for this leg.
     *
     * @return the polyline
     */
    @NonNull
    public String getPolyline() {
        return polyline;
    }

    /**
     * Leg departure time from {@link #getDepartureTimestampActual()}.
     * If null, from {@link #getDepartureTimestampPlanned()}
     *
     * @return the departure time
     */
    @NonNull
    public LocalDateTime getDepartureDateTime() {
        // Uses the actual departure when it is known, otherwise the planned one. It converts with
        // the device's default zone rather than departureTimezone. Example: planned 23:30 UTC on a
        // device at UTC+1 gives 00:30 the next day.
        return LocalDateTime.ofInstant(
                departureTimestampActual != null ? departureTimestampActual : departureTimestampPlanned,
                ZoneId.systemDefault()
        );
    }

    /**
     * Timezone of the departure time.
     *
     * @return the departure timezone
     */
    @NonNull
    public ZoneId getDepartureTimezone() {
        // Never null, because it falls back to the device's default zone when none was set.
        return departureTimezone != null ? departureTimezone : ZoneId.systemDefault();
    }

    /**
     * Unique identifier of the leg.
     *
     * @return the identifier
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Scheduled instant to enter the leg.
     *
     * @return the departure instant
     */
    @NonNull
    public Instant getDepartureTimestampPlanned() {
        return departureTimestampPlanned;
    }

    /**
     * Scheduled instant to leave the leg.
     *
     * @return the arrival instant
     */
    @NonNull
    public Instant getArrivalTimestampPlanned() {
        return arrivalTimestampPlanned;
    }

    /**
     * Distance covered by the leg.
     *
     * @return the distance
     */
    @Nullable
    public Integer getDistance() {
        return this.distance;
    }

    /**
     * POI where the leg starts.
     *
     * @return POI
     */
    @NonNull
    public Poi getDeparturePoi() {
        return departurePoi;
    }

    /**
     * Details about the shared mobility on this leg.
     *
     * @return shared mobility details
     */
    @Nullable
    public SharedMobilityDetails getSharedMobilityDetails() {
        return sharedMobilityDetails;
    }

    /**
     * Additional details about the frequency of the leg.
     *
     * @return frequency info
     */
    @Nullable
    public VibeFrequencyInfo getFrequencyInfo() {
        return frequencyInfo;
    }

    /**
     * The impact this leg has on the environment.
     *
     * @return the impact this leg has on the environment
     */
    @Nullable
    public EnvironmentImpact getEnvironmentImpact() {
        return environmentImpact;
    }

    /**
     * Name of the source (e.g.: local public transport provider).
     *
     * @return the name, or null
     */
    @Nullable
    public String getSourceName() {
        return sourceName;
    }

    /**
     * Id of the source (e.g.: local public transport provider).
     *
     * @return the id, or null
     */
    @Nullable
    public String getSourceId() {
        return sourceId;
    }
}
