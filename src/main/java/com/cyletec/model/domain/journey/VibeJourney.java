package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.Identifiable;
import com.cyletec.InstantDeserializer2;
import com.cyletec.InstantSerializer;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.jetbrains.annotations.Contract;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * A journey consisting of one or more {@link VibeLeg}s. The journey relation is given by the order of the legs in the journey.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class VibeJourney implements Identifiable, Parcelable {

    /**
     * Identifies the journey
     */
    @JsonProperty("id")
    private final String id;
    /**
     * The place from where the first leg of the journey departs
     */
    @JsonProperty("departurePoi")
    private final Poi departurePoi;
    /**
     * The time at which the {@link VibeJourney} departures
     */
    @JsonProperty("departureTimestampPlanned")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant departureTimestampPlanned;
    /**
     * The time at which the {@link VibeJourney} actually departures
     */
    @Nullable
    @JsonProperty("departureTimestampActual")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant departureTimestampActual;

    /**
     * The time zone of the departure, if known.
     */
    @Nullable
    @JsonProperty("departureTimezone")
    private final ZoneId departureTimezone;

    /**
     * The place where the last leg of the journey arrives
     */
    @JsonProperty("arrivalPoi")
    private final Poi arrivalPoi;
    /**
     * The time at which the {@link VibeJourney} arrives
     */
    @JsonProperty(value = "arrivalTimestampPlanned")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant arrivalTimestampPlanned;
    /**
     * The time at which the {@link VibeJourney} actually arrives
     */
    @Nullable
    @JsonProperty(value = "arrivalTimestampActual")
    @JsonSerialize(using = InstantSerializer.class)
    @JsonDeserialize(using = InstantDeserializer2.class)
    private final Instant arrivalTimestampActual;

    /**
     * The time zone of the arrival, if known.
     */
    @Nullable
    @JsonProperty(value = "arrivalTimezone")
    private final ZoneId arrivalTimezone;

    /**
     * Frequency information of this journey.
     */
    @JsonProperty(value = "frequencyInfo")
    @Nullable
    private final VibeFrequencyInfo frequencyInfo;
    /**
     * The list of {@link VibeLeg}s belonging to this {@link VibeJourney}
     */
    @JsonProperty("legs")
    private final List<VibeLeg> legs = new ArrayList<>();
    /**
     * The list of {@link VibeFare}s of this Journey
     */
    @JsonProperty("fares")
    private final List<VibeFare> fares = new ArrayList<>();
    /**
     * This {@link VibeJourney}'s attributes
     */
    @JsonProperty(value = "attributes")
    private final Map<String, String> attributes = new HashMap<>();
    @JsonProperty("intermodal")
    private final boolean intermodal;


    /**
     * Jackson entry point. A missing id, place or planned time fails deserialization. Null lists
     * and maps become empty, and their contents are copied into this object's own collections, so
     * later changes to the passed ones do not show here.
     */
    @JsonCreator
    private VibeJourney(@JsonProperty(value = "id", required = true) @NonNull String id,
                        @JsonProperty(value = "departurePoi", required = true) @NonNull Poi departurePoi,
                        @JsonProperty(value = "departureTimestampPlanned", required = true) @NonNull Instant departureTimestampPlanned,
                        @JsonProperty(value = "departureTimestampActual") @Nullable Instant departureTimestampActual,
                        @JsonProperty(value = "departureTimezoneId") @Nullable ZoneId departureTimezone,
                        @JsonProperty(value = "arrivalPoi", required = true) @NonNull Poi arrivalPoi,
                        @JsonProperty(value = "arrivalTimestampPlanned", required = true) @NonNull Instant arrivalTimestampPlanned,
                        @JsonProperty(value = "arrivalTimestampActual") @Nullable Instant arrivalTimestampActual,
                        @JsonProperty(value = "arrivalTimezoneId") @Nullable ZoneId arrivalTimezone,
                        @JsonProperty(value = "VibeFrequencyInfo") @Nullable VibeFrequencyInfo frequencyInfo,
                        @JsonProperty(value = "intermodal") boolean intermodal,
                        @JsonProperty(value = "legs") @Nullable List<VibeLeg> legs,
                        @JsonProperty(value = "fares") @Nullable List<VibeFare> fares,
                        @JsonProperty(value = "attributes") @Nullable Map<String, String> attributes) {
        this.id = id;
        this.departurePoi = departurePoi;
        this.departureTimestampPlanned = departureTimestampPlanned;
        this.departureTimestampActual = departureTimestampActual;
        this.departureTimezone = departureTimezone;
        this.arrivalPoi = arrivalPoi;
        this.arrivalTimestampPlanned = arrivalTimestampPlanned;
        this.arrivalTimestampActual = arrivalTimestampActual;
        this.arrivalTimezone = arrivalTimezone;
        this.frequencyInfo = frequencyInfo;
        this.intermodal = intermodal;
        if (legs != null) {
            this.legs.addAll(legs);
        }
        if (fares != null) {
            this.fares.addAll(fares);
        }
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null id or place in the
     * parcel throws NullPointerException here instead of producing a partial journey.
     */
    private VibeJourney(Parcel in) {
        id = Objects.requireNonNull(in.readString());
        departurePoi = Objects.requireNonNull(ParcelUtils.readParcelable(in, Poi.class));
        departureTimestampPlanned = ParcelUtils.readInstant(in);
        departureTimestampActual = ParcelUtils.readNullableInstant(in);
        final String departureTimeZoneId = in.readString();
        // The zone travels as its ID string. A null string means the zone is unknown, and the
        // getters then report the system default.
        departureTimezone = departureTimeZoneId == null ? null : ZoneId.of(departureTimeZoneId);
        arrivalPoi = Objects.requireNonNull(ParcelUtils.readParcelable(in, Poi.class));
        arrivalTimestampPlanned = ParcelUtils.readInstant(in);
        arrivalTimestampActual = ParcelUtils.readNullableInstant(in);
        final String arrivalTimeZoneId = in.readString();
        arrivalTimezone = arrivalTimeZoneId == null ? null : ZoneId.of(arrivalTimeZoneId);
        frequencyInfo = ParcelUtils.readTypedObject(in, VibeFrequencyInfo.CREATOR);
        intermodal = ParcelUtils.readBoolean(in);
        in.readTypedList(legs, VibeLeg.CREATOR);
        in.readTypedList(fares, VibeFare.CREATOR);
        attributes.putAll(ParcelUtils.readStringMap(in));
    }

    /**
     * Uses equals on the non-null id, so a leg whose id is null never matches.
     */
    private static boolean isLegWithId(@NonNull String legId, @NonNull VibeLeg leg) {
        return legId.equals(leg.getId());
    }

    /**
     * Gets the arrival time of this {@link VibeJourney} depending on whether the actual arrival time has been set or not.
     * If the actual arrival time has not been set the estimated arrival time is used instead.
     *
     * @return a LocalDateTime containing the arrival time of this {@link VibeJourney}
     */
    @NonNull
    public LocalDateTime getArrivalDateTime() {
        // The actual time wins over the planned one. For example, planned 10:00Z and actual 10:07Z
        // with a system zone of UTC+2 give 12:07 local. The result uses the device zone, not
        // arrivalTimezone.
        final Instant calculatedTime = arrivalTimestampActual == null ? arrivalTimestampPlanned : arrivalTimestampActual;
        return LocalDateTime.ofInstant(calculatedTime, ZoneId.systemDefault());
    }

    /**
     * Gets the departure time of this {@link VibeJourney} depending on whether the actual departure time has been set or not.
     * If the actual departure time has not been set the estimated departure time is used instead.
     *
     * @return a LocalDateTime containing the departure time of this {@link VibeJourney}
     */
    @NonNull
    public LocalDateTime getDepartureDateTime() {
        // The actual time wins over the planned one, converted with the device zone rather than
        // departureTimezone.
        final Instant calculatedTime = departureTimestampActual == null ? departureTimestampPlanned : departureTimestampActual;
        return LocalDateTime.ofInstant(calculatedTime, ZoneId.systemDefault());
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * @return the arrival Poi for this {@link VibeJourney}
     */
    @NonNull
    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    /**
     * @return the departure Poi for this {@link VibeJourney}
     */
    @NonNull
    public Poi getDeparturePoi() {
        return departurePoi;
    }

    /**
     * @return the actual arrival time for this {@link VibeJourney}
     */
    @Nullable
    public Instant getArrivalTimestampActual() {
        return arrivalTimestampActual;
    }

    /**
     * @return the actual departure time for this {@link VibeJourney}
     */
    @Nullable
    public Instant getDepartureTimestampActual() {
        return departureTimestampActual;
    }

    /**
     * Read-only view, so callers cannot add, remove or reorder the legs.
     */
    @NonNull
    public List<VibeLeg> getLegs() {
        return Collections.unmodifiableList(legs);
    }

    @NonNull
    public List<VibeFare> getFares() {
        return Collections.unmodifiableList(fares);
    }

    @Nullable
    public VibeLeg findLeg(@NonNull String id) {
        // Searches legs in order and returns the first match, so duplicate ids resolve to the
        // earliest leg. Returns null when no leg matches.
        return legs.stream().filter(leg -> isLegWithId(id, leg)).findFirst().orElse(null);
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @NonNull
    public Instant getArrivalTimestampPlanned() {
        return arrivalTimestampPlanned;
    }

    @NonNull
    public Instant getDepartureTimestampPlanned() {
        return departureTimestampPlanned;
    }

    @Nullable
    public VibeFrequencyInfo getFrequencyInfo() {
        return frequencyInfo;
    }

    public boolean isIntermodal() {
        return intermodal;
    }

    /**
     * @return the departure time zone; if not defined then the systems default time zone is returned.
     */
    @NonNull
    public ZoneId getDepartureTimezone() {
        // Because an unset zone is reported as the system default, equals treats an unset zone and
        // an explicit default zone as equal.
        return departureTimezone == null ? ZoneId.systemDefault() : departureTimezone;
    }

    /**
     * @return the arrival time zone; if not defined then the systems default time zone is returned.
     */
    @NonNull
    public ZoneId getArrivalTimezone() {
        return arrivalTimezone == null ? ZoneId.systemDefault() : arrivalTimezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay in step with the Parcel constructor; a new field has to be added
     * to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        ParcelUtils.writeParcelable(dest, flags, departurePoi);
        ParcelUtils.writeInstant(dest, departureTimestampPlanned);
        ParcelUtils.writeNullableInstant(dest, departureTimestampActual);
        // The zone is written as its ID, or as a null string when unset.
        dest.writeString(departureTimezone == null ? null : departureTimezone.getId());
        ParcelUtils.writeParcelable(dest, flags, arrivalPoi);
        ParcelUtils.writeInstant(dest, arrivalTimestampPlanned);
        ParcelUtils.writeNullableInstant(dest, arrivalTimestampActual);
        dest.writeString(arrivalTimezone == null ? null : arrivalTimezone.getId());
        ParcelUtils.writeTypedObject(dest, flags, frequencyInfo);
        ParcelUtils.writeBoolean(dest, intermodal);
        dest.writeTypedList(legs);
        dest.writeTypedList(fares);
        ParcelUtils.writeStringMap(dest, attributes);
    }

    public static final Parcelable.Creator<VibeJourney> CREATOR = new Parcelable.Creator<VibeJourney>() {
        @Override
        public VibeJourney createFromParcel(Parcel source) {
            return new VibeJourney(source);
        }

        @Override
        public VibeJourney[] newArray(int size) {
            return new VibeJourney[size];
        }
    };

    /**
     * Compares effective times (actual, else planned) in the system zone instead of the actual
     * fields. A journey with no actual time therefore equals one whose actual time equals its
     * planned time.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VibeJourney)) {
            return false;
        }
        final VibeJourney other = (VibeJourney) o;
        return id.equals(other.id) &&
                departurePoi.equals(other.departurePoi) &&
                getDepartureDateTime().equals(other.getDepartureDateTime()) &&
                getDepartureTimezone().equals(other.getDepartureTimezone()) &&
                departureTimestampPlanned.equals(other.departureTimestampPlanned) &&
                arrivalPoi.equals(other.arrivalPoi) &&
                getArrivalDateTime().equals(other.getArrivalDateTime()) &&
                getArrivalTimezone().equals(other.getArrivalTimezone()) &&
                arrivalTimestampPlanned.equals(other.arrivalTimestampPlanned) &&
                Objects.equals(frequencyInfo, other.frequencyInfo) &&
                intermodal == other.intermodal &&
                legs.equals(other.legs) &&
                fares.equals(other.fares) &&
                attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        // Hashes the same derived values equals compares, so equal journeys hash equally. The hash
        // depends on ZoneId.systemDefault(), so it changes if the default zone changes while the
        // journey sits in a hash-based collection.
        return Objects.hash(id, departurePoi, getDepartureDateTime(), departureTimestampPlanned, getDepartureTimezone(), arrivalPoi, getArrivalDateTime(), arrivalTimestampPlanned, getArrivalTimezone(), frequencyInfo, intermodal, legs, fares, attributes);
    }

    /**
     * Builder used to create instances of this class
     */
    public static class Builder {
        private String id;
        private Poi departurePoi;
        private Poi arrivalPoi;
        private Instant departureTimestampPlanned;
        private Instant arrivalTimestampPlanned;
        private Instant departureTimestampActual;
        @Nullable
        private ZoneId departureTimezone;
        private Instant arrivalTimestampActual;
        @Nullable
        private ZoneId arrivalTimezone;
        @Nullable
        private VibeFrequencyInfo frequencyInfo;
        private List<VibeLeg> legs;
        private List<VibeFare> fares;
        private Map<String, String> attributes;
        private boolean intermodal;

        /**
         * Only the two planned times and the id get defaults. Places, legs, fares and attributes
         * start null and are resolved in build.
         */
        @Contract(pure = true)
        public Builder() {
            // A journey built without setId carries this empty id.
            id = "";
            // Instant.EPOCH marks a planned time that has not been set
            departureTimestampPlanned = Instant.EPOCH;
            // Both planned times start at the EPOCH sentinel so build can tell each one apart as
            // unset.
            arrivalTimestampPlanned = departureTimestampPlanned;
        }

        /**
         * Returns the first leg's departure place; build uses it to fill a missing journey
         * departure place. Needs a non-empty list, since get(0) throws on an empty one.
         */
        @Nullable
        private Poi inferArrivalPoi() {
            return legs.get(0).getDeparturePoi();
        }

        /**
         * Returns the last leg's arrival place; build uses it to fill a missing journey arrival
         * place.
         */
        @Nullable
        private Poi inferDeparturePoi() {
            // Starting the iterator at size puts it past the end, so previous() yields the last
            // leg. It throws NoSuchElementException on an empty list.
            final ListIterator<VibeLeg> lastLegIterator = legs.listIterator(legs.size());
            return lastLegIterator.previous().getArrivalPoi();
        }

        @Nullable
        private Instant inferDepartureTimestamp() {
            // Planned departure of the first leg, as an Instant read through the system default
            // zone. Needs a non-empty list.
            return legs.get(0).getDepartureTimestampPlanned().atZone(ZoneId.systemDefault()).toInstant();
        }

        @NonNull @Contract("_ -> this")
        public Builder setIntermodal(boolean intermodal) {
            this.intermodal = intermodal;
            return this;
        }

        /**
         * Builds the object with the given attributes. Missing places and times are taken from the legs; without legs,
         * a single leg is created from the places and times.
         *
         * @return the journey, or {@code null} if places or times are missing and there are no legs to take them from
         */
        @Nullable
        public VibeJourney build() {
            // Either missing place alone triggers inference, and a place that was set is kept. The
            // legs check must come first because the infer helpers throw on an empty list.
            if (departurePoi == null || arrivalPoi == null) {
                if (legs == null || legs.isEmpty()) {
                    Logger2.info("Departure and arrival places must both be provided");
                    return null;
                }
                // The inferred values are written back into the builder, so a second build on the
                // same builder reuses them.
                departurePoi = Objects.requireNonNull(departurePoi != null ? departurePoi : inferArrivalPoi());
                arrivalPoi = Objects.requireNonNull(arrivalPoi != null ? arrivalPoi : inferDeparturePoi());
            }
            // A planned time set to exactly Instant.EPOCH counts as unset and is replaced from the
            // legs, or makes build return null when there are none.
            if (departureTimestampPlanned.equals(Instant.EPOCH) || arrivalTimestampPlanned.equals(Instant.EPOCH)) {
                if (legs == null || legs.isEmpty()) {
                    Logger2.info("Departure and arrival times must both be provided");
                    return null;
                }
                // Only the side still at EPOCH is replaced; a planned time that was set is kept.
                departureTimestampPlanned = Objects.requireNonNull(departureTimestampPlanned != null && !departureTimestampPlanned.equals(Instant.EPOCH) ? departureTimestampPlanned : inferDepartureTimestamp());
                arrivalTimestampPlanned = Objects.requireNonNull(arrivalTimestampPlanned != null && !arrivalTimestampPlanned.equals(Instant.EPOCH) ? arrivalTimestampPlanned : inferArrivalTimestamp());
            }
            // Without legs, a single leg is made from the journey's own places, times, zones and
            // frequency info, so a built journey always has at least one leg.
            if (legs == null || legs.isEmpty()) {
                final VibeLeg.Builder legBuilder = new VibeLeg.Builder()
                        .setDeparturePoi(departurePoi)
                        .setDepartureTimestampsWithZone(departureTimestampPlanned, departureTimestampActual, departureTimezone)
                        .setArrivalPoi(arrivalPoi)
                        .setArrivalTimestampsWithZone(arrivalTimestampPlanned, arrivalTimestampActual, arrivalTimezone);
                if (frequencyInfo != null) {
                    legBuilder.setFrequencyInfo(frequencyInfo);
                }
                // requireNonNull turns a null from the leg builder into an exception instead of an
                // empty journey.
                legs = Collections.unmodifiableList(Collections.singletonList(Objects.requireNonNull(legBuilder.build())));
            }
            // Null fares or attributes are turned into empty collections by the constructor.
            return new VibeJourney(id, departurePoi, departureTimestampPlanned, departureTimestampActual, departureTimezone, arrivalPoi, arrivalTimestampPlanned, arrivalTimestampActual, arrivalTimezone, frequencyInfo, intermodal, legs, fares, attributes);
        }

        /**
         * @param departurePoi the place from where the first leg of the journey departs (defaults to first leg's departure poi)
         */
        @NonNull @Contract("_ -> this")
        public Builder setDeparturePoi(@NonNull Poi departurePoi) {
            this.departurePoi = departurePoi;
            return this;
        }

        /**
         * @param arrivalPoi the place where the last leg of the journey arrives (defaults to last leg's arrival poi)
         */
        @NonNull @Contract("_ -> this")
        public Builder setArrivalPoi(@NonNull Poi arrivalPoi) {
            this.arrivalPoi = arrivalPoi;
            return this;
        }

        /**
         * @param departurePlanned the time at which the {@link VibeJourney} departures
         */
        @NonNull @Contract("_ -> this")
        public Builder setDepartureTimestampPlanned(@NonNull Instant departurePlanned) {
            this.departureTimestampPlanned = departurePlanned;
            return this;
        }

        /**
         * Sets the planned and actual departure time. If the actual time is {@code null} then the planned time is used instead.
         *
         * @param departureTimePlanned the time at which the {@link VibeJourney} planned to depart
         * @param departureTimeActual  the time at which the {@link VibeJourney} actually depart
         */
        @NonNull @Contract("_, _ -> this")
        public Builder setDepartureTimestamps(@NonNull Instant departureTimePlanned, @Nullable Instant departureTimeActual) {
            // The actual time is stored before delegating, so passing null clears an actual time
            // set earlier.
            this.departureTimestampActual = departureTimeActual;
            return setDepartureTimestampPlanned(departureTimePlanned);
        }

        /**
         * @param departureTimePlanned the time at which the {@link VibeJourney} planned to depart
         * @param departureTimeActual  the time at which the {@link VibeJourney} actually departed
         * @param departureTimezone    the time zone of the departure
         */
        @NonNull @Contract("_, _, _ -> this")
        public Builder setDepartureTimes(@NonNull Instant departureTimePlanned, @Nullable Instant departureTimeActual,
                                         @Nullable ZoneId departureTimezone) {
            // Passing a null zone clears one set earlier; the built journey then reports the
            // system default.
            this.departureTimezone = departureTimezone;
            return setDepartureTimestamps(departureTimePlanned, departureTimeActual);
        }

        /**
         * @param arrivalTimePlanned the estimated arrival time
         */
        @NonNull @Contract("_ -> this")
        public Builder setArrivalTimestampPlanned(@NonNull Instant arrivalTimePlanned) {
            this.arrivalTimestampPlanned = arrivalTimePlanned;
            return this;
        }

        /**
         * Sets the estimated and actual arrival time. If the actual time is {@code null} then the estimated time
         * is used instead.
         *
         * @param arrivalTimePlanned the estimated arrival time
         * @param arrivalTimeActual  the actual arrival time
         */
        @NonNull @Contract("_, _ -> this")
        public Builder setArrivalTimestamps(@NonNull Instant arrivalTimePlanned, @Nullable Instant arrivalTimeActual) {
            this.arrivalTimestampActual = arrivalTimeActual;
            return setArrivalTimestampPlanned(arrivalTimePlanned);
        }

        /**
         * Set estimated and actual journey arrival times with time zone support. If the actual time is {@code null} then the estimated time
         * is used instead.
         *
         * @param arrivalTimePlanned the estimated arrival time
         * @param arrivalTimeActual  the actual arrival time
         */
        @NonNull @Contract("_, _, _ -> this")
        public Builder setArrivalTimes(@NonNull Instant arrivalTimePlanned, @Nullable Instant arrivalTimeActual,
                                       @Nullable ZoneId arrivalTimezone) {
            // Passing a null zone clears one set earlier; the built journey then reports the
            // system default.
            this.arrivalTimezone = arrivalTimezone;
            return setArrivalTimestamps(arrivalTimePlanned, arrivalTimeActual);
        }

        /**
         * Set the valid legs for this Journey.
         */
        @NonNull @Contract("_ -> this")
        public Builder setLegs(@NonNull List<VibeLeg> legs) {
            // Stores a new unmodifiable list rather than the caller's list.
            final ArrayList<VibeLeg> copy = new ArrayList<>(legs.size());
            final Iterator<VibeLeg> iterator = legs.iterator();
            while (iterator.hasNext()) {
                Utils.addNext(iterator, copy);
            }
            this.legs = Collections.unmodifiableList(copy);
            return this;
        }

        /**
         * Set the fares for this Journey
         */
        @NonNull @Contract("_ -> this")
        public Builder setFares(@NonNull List<VibeFare> fares) {
            final ArrayList<VibeFare> copy = new ArrayList<>(fares.size());
            final Iterator<VibeFare> iterator = fares.iterator();
            while (iterator.hasNext()) {
                Utils.addNext(iterator, copy);
            }
            this.fares = Collections.unmodifiableList(copy);
            return this;
        }

        /**
         * A set of attributes for this Journey
         */
        @NonNull @Contract("_ -> this")
        public Builder setAttributes(@NonNull Map<String, String> attributes) {
            // A null key or value throws NullPointerException here, so neither can reach the
            // journey's attributes.
            final HashMap<String, String> copy = new HashMap<>(attributes.size());
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                copy.put(Objects.requireNonNull(entry.getKey()), Objects.requireNonNull(entry.getValue()));
            }
            this.attributes = Collections.unmodifiableMap(copy);
            return this;
        }

        /**
         * The ID of this journey
         */
        @NonNull @Contract("_ -> this")
        public Builder setId(@NonNull String id) {
            this.id = id;
            return this;
        }

        /**
         * Provides additional frequency information of the journey.
         */
        @NonNull @Contract("_ -> this")
        public Builder setFrequencyInfo(@Nullable VibeFrequencyInfo frequencyInfo) {
            this.frequencyInfo = frequencyInfo;
            return this;
        }

        @Nullable @Contract(value = " -> new", pure = true)
        private Instant inferArrivalTimestamp() {
            final ListIterator<VibeLeg> lastLegIterator = legs.listIterator(legs.size());
            // Planned arrival of the last leg, as an Instant read through the system default zone.
            // Throws NoSuchElementException on an empty list.
            return lastLegIterator.previous().getArrivalTimestampPlanned().atZone(ZoneId.systemDefault()).toInstant();
        }
    }
}
