/*
 * Holds an immutable description of an intended journey: its id, optional source, departure and
 * arrival places with optional scheduling, intermediate places, an optional repeating pattern, a
 * confidence level, leg intents and string attributes. Instances come from three paths: Jackson
 * through the public JSON creator, the Builder (whose build passes its collected values into that
 * same constructor), or an Android Parcel through CREATOR. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, or every later field is misread. Collections are
 * copied into the object's own fields, and getters hand out unmodifiable views of them.
 */
package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ConfidenceLevel;
import com.cyletec.Identifiable;
import com.cyletec.ParcelUtils;
import com.cyletec.Utils;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.jetbrains.annotations.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This class represents an intent of journey in the real world.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class VibeJourneyIntent implements Identifiable, Parcelable {

    /**
     * Identifies the journey
     */
    @JsonProperty("id")
    private final String id;
    /**
     * An ID used to identify the source of this journey
     */
    @Nullable
    @JsonProperty("sourceId")
    private final String sourceId;
    /**
     * A human-readable name of the source of this journey
     */
    @Nullable
    @JsonProperty("sourceName")
    private final String sourceName;
    /**
     * The {@link Poi} from where the journey departs
     */
    @JsonProperty("departurePoi")
    private final Poi departurePoi;
    /**
     * The {@link Scheduling} of the departure
     */
    @Nullable
    @JsonProperty("departureScheduling")
    private final Scheduling departureScheduling;
    /**
     * Specifies an additional list of intermediate {@link Poi}s (e.g. Waypoints)
     */
    @NonNull
    @JsonProperty("viaPois")
    private final List<Poi> viaPois = new ArrayList<>();
    /**
     * The {@link Poi} where the journey arrives
     */
    @JsonProperty("arrivalPoi")
    private final Poi arrivalPoi;
    /**
     * The {@link Scheduling} of the arrival
     */
    @Nullable
    @JsonProperty("arrivalScheduling")
    private final Scheduling arrivalScheduling;
    /**
     * Specifies a given {@link VibeRepeating} pattern
     */
    @Nullable
    @JsonProperty("repeating")
    private final VibeRepeating repeating;
    /**
     * Specifies how much the data given for the journey is trusted
     */
    @Nullable
    @JsonProperty("confidence")
    private final ConfidenceLevel confidence;
    /**
     * Specifies sub-steps in the journey of the intent
     */
    @NonNull
    @JsonProperty("legs")
    private final List<VibeLegIntent> legs = new ArrayList<>();
    /**
     * This intent's attributes
     */
    @NonNull
    @JsonProperty(value = "attributes")
    private final Map<String, String> attributes = new HashMap<>();

    /**
     * Reads fields in the same order writeToParcel writes them; the id string must be non-null,
     * otherwise Objects.requireNonNull throws a NullPointerException and the intent is not
     * created.
     */
    private VibeJourneyIntent(Parcel in) {
        id = Objects.requireNonNull(in.readString());
        sourceId = in.readString();
        sourceName = in.readString();
        departurePoi = ParcelUtils.readParcelable(in, Poi.class);
        departureScheduling = ParcelUtils.readParcelable(in, Scheduling.class);
        // Via places arrive as a count followed by that many entries, so the loop always consumes
        // exactly that many entries to keep the parcel position aligned for the arrival fields.
        final int size = in.readInt();
        for (int i = 0; i < size; i++) {
            final Poi viaPoi = ParcelUtils.readParcelable(in, Poi.class);
            // Entries read back as null are dropped, so the list can be shorter than the count;
            // for example, a count of 3 with a null middle entry gives a list of 2 places.
            if (viaPoi != null) {
                viaPois.add(viaPoi);
            }
        }
        arrivalPoi = ParcelUtils.readParcelable(in, Poi.class);
        arrivalScheduling = ParcelUtils.readParcelable(in, Scheduling.class);
        repeating = ParcelUtils.readTypedObject(in, VibeRepeating.CREATOR);
        confidence = ParcelUtils.readEnum(in, ConfidenceLevel.class);
        in.readTypedList(legs, VibeLegIntent.CREATOR);
        // The attributes are added into the field's own HashMap rather than replacing it, because
        // the field is final.
        attributes.putAll(ParcelUtils.readStringMap(in));
    }
    /**
     * Also the constructor behind Builder.build. Null lists or a null map leave the fields empty,
     * and the contents are added into the object's own collections, so later changes to the
     * caller's collections do not reach this intent.
     */
    @JsonCreator
    public VibeJourneyIntent(
            @JsonProperty("id") @Nullable String id,
            @JsonProperty("sourceId") @Nullable String sourceId,
            @JsonProperty("sourceName") @Nullable String sourceName,
            @JsonProperty("departurePoi") Poi departurePoi,
            @JsonProperty("departureScheduling") Scheduling departureScheduling,
            @JsonProperty("viaPois") @Nullable List<Poi> viaPois,
            @JsonProperty("arrivalPoi") Poi arrivalPoi,
            @JsonProperty("arrivalScheduling") Scheduling arrivalScheduling,
            @JsonProperty("repeating") VibeRepeating repeating,
            @JsonProperty("confidence") ConfidenceLevel confidence,
            @JsonProperty(value = "legs") @Nullable List<VibeLegIntent> legs,
            @JsonProperty(value = "attributes") @Nullable Map<String, String> attributes) {
        // A null id becomes an empty string; equals calls id.equals directly, so the id must never
        // be null here.
        this.id = id == null ? "" : id;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.departurePoi = departurePoi;
        this.departureScheduling = departureScheduling;
        if (viaPois != null) {
            this.viaPois.addAll(viaPois);
        }
        this.arrivalPoi = arrivalPoi;
        this.arrivalScheduling = arrivalScheduling;
        this.repeating = repeating;
        // A missing confidence defaults to ConfidenceLevel.UNKNOWN, so an intent built through
        // this constructor always has a non-null confidence.
        this.confidence = confidence == null ? ConfidenceLevel.UNKNOWN : confidence;
        if (legs != null) {
            this.legs.addAll(legs);
        }
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    public String getSourceId() {
        return sourceId;
    }

    @Nullable
    public String getSourceName() {
        return sourceName;
    }

    @NonNull
    public Poi getDeparturePoi() {
        return departurePoi;
    }

    @Nullable
    public Scheduling getDepartureScheduling() {
        return departureScheduling;
    }

    /**
     * Callers get a read-only view; attempts to add or remove through it throw
     * UnsupportedOperationException.
     */
    @NonNull
    public List<Poi> getViaPois() {
        return Collections.unmodifiableList(viaPois);
    }

    @NonNull
    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    @Nullable
    public Scheduling getArrivalScheduling() {
        return arrivalScheduling;
    }

    @Nullable
    public VibeRepeating getRepeating() {
        return repeating;
    }

    @Nullable
    public ConfidenceLevel getConfidence() {
        return confidence;
    }

    @NonNull
    public List<VibeLegIntent> getLegs() {
        return Collections.unmodifiableList(legs);
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the private Parcel constructor
        // expects; any added field must go in the same position in both methods.
        dest.writeString(id);
        dest.writeString(sourceId);
        dest.writeString(sourceName);
        writePoi(dest, flags, departurePoi);
        ParcelUtils.writeParcelable(dest, flags, departureScheduling);
        // The size is written first so the reader knows how many via entries follow.
        dest.writeInt(viaPois.size());
        viaPois.forEach(viaPoi -> writePoi(dest, flags, viaPoi));
        writePoi(dest, flags, arrivalPoi);
        ParcelUtils.writeParcelable(dest, flags, arrivalScheduling);
        ParcelUtils.writeTypedObject(dest, flags, repeating);
        ParcelUtils.writeEnum(dest, confidence);
        dest.writeTypedList(legs);
        ParcelUtils.writeStringMap(dest, attributes);
    }

    /**
     * Delegates to ParcelUtils.writeParcelable and is used for the departure, via and arrival
     * places alike, despite the parameter name.
     */
    private static void writePoi(Parcel dest, int flags, Poi departurePoi1) {
        ParcelUtils.writeParcelable(dest, flags, departurePoi1);
    }

    /**
     * Android uses this creator to rebuild intents from a Parcel through the private constructor
     * and to allocate typed arrays.
     */
    public static final Creator<VibeJourneyIntent> CREATOR = new Creator<VibeJourneyIntent>() {
        @Override
        public VibeJourneyIntent createFromParcel(Parcel source) {
            return new VibeJourneyIntent(source);
        }

        @Override
        public VibeJourneyIntent[] newArray(int size) {
            return new VibeJourneyIntent[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass is never equal to a
        // plain VibeJourneyIntent.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final VibeJourneyIntent that = (VibeJourneyIntent) o;
        // Nullable fields are compared with Objects.equals, while id, viaPois, legs and attributes
        // are never null after construction and are compared directly.
        return id.equals(that.id) &&
                Objects.equals(sourceId, that.sourceId) &&
                Objects.equals(sourceName, that.sourceName) &&
                Objects.equals(departurePoi, that.departurePoi) &&
                Objects.equals(departureScheduling, that.departureScheduling) &&
                viaPois.equals(that.viaPois) &&
                Objects.equals(arrivalPoi, that.arrivalPoi) &&
                Objects.equals(arrivalScheduling, that.arrivalScheduling) &&
                Objects.equals(repeating, that.repeating) &&
                confidence == that.confidence &&
                legs.equals(that.legs) &&
                attributes.equals(that.attributes);
    }

    /**
     * Hashes the same fields that equals compares, so equal intents always produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, sourceId, sourceName, departurePoi, departureScheduling, viaPois, arrivalPoi, arrivalScheduling, repeating, confidence, legs, attributes);
    }

    /**
     * Gathers values without validation and hands them to the public constructor; with nothing
     * set, build gives an empty id, UNKNOWN confidence and empty lists. The Builder has no setter
     * for confidence, so every built intent gets UNKNOWN.
     */
    public static class Builder {
        private String id;
        private String sourceName;
        private String sourceId;

        private Poi departurePoi;
        @Nullable
        private Scheduling departureScheduling;
        @Nullable
        private List<Poi> viaPois;

        private Poi arrivalPoi;
        @Nullable
        private Scheduling arrivalScheduling;

        @Nullable
        private VibeRepeating repeating;
        @Nullable
        private ConfidenceLevel confidence;
        @Nullable
        private List<VibeLegIntent> legs;
        @Nullable
        private Map<String, String> attributes;

        public Builder() {
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSource(String sourceId, String sourceName) {
            this.sourceId = sourceId;
            this.sourceName = sourceName;
            return this;
        }

        /**
         * Passes null scheduling, so calling this after setDeparturePoiAndScheduling discards the
         * departure scheduling set earlier.
         */
        public Builder setDeparturePoi(@NonNull Poi departurePoi) {
            return setDeparturePoiAndScheduling(departurePoi, null);
        }

        public Builder setDeparturePoiAndScheduling(Poi departurePoi, @Nullable Scheduling departureScheduling) {
            this.departurePoi = departurePoi;
            this.departureScheduling = departureScheduling;
            return this;
        }

        @NonNull
        public Builder setViaPois(@Nullable List<Poi> viaPois) {
            // Null and empty input are both stored as null, which the constructor turns into an
            // empty list; either way the intent ends up with no via places.
            if (viaPois == null || viaPois.isEmpty()) {
                this.viaPois = null;
            } else {
                // Builds a fresh list by calling Utils.addNext until the iterator is exhausted,
                // then wraps it unmodifiable so the builder does not share the caller's list.
                final ArrayList<Poi> copy = new ArrayList<>(viaPois.size());
                final Iterator<Poi> iterator = viaPois.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                this.viaPois = Collections.unmodifiableList(copy);
            }

            return this;
        }

        public Builder setArrivalPoi(@NonNull Poi arrivalPoi) {
            // Like setDeparturePoi, this resets any arrival scheduling set earlier to null.
            return setArrivalPoiAndScheduling(arrivalPoi, null);
        }

        public Builder setArrivalPoiAndScheduling(Poi arrivalPoi, @Nullable Scheduling arrivalScheduling) {
            this.arrivalPoi = arrivalPoi;
            this.arrivalScheduling = arrivalScheduling;
            return this;
        }

        public Builder setRepeating(@Nullable VibeRepeating repeating) {
            this.repeating = repeating;
            return this;
        }

        @NonNull
        @Contract("_ -> this")
        public Builder setLegs(@Nullable List<VibeLegIntent> legs) {
            // Null and empty leg lists are treated the same way; the built intent then has an
            // empty leg list.
            if (legs == null || legs.isEmpty()) {
                this.legs = null;
            } else {
                final ArrayList<VibeLegIntent> copy = new ArrayList<>(legs.size());
                final Iterator<VibeLegIntent> iterator = legs.iterator();
                while (iterator.hasNext()) {
                    Utils.addNext(iterator, copy);
                }
                this.legs = Collections.unmodifiableList(copy);
            }

            return this;
        }

        /**
         * A set of attributes for this VibeJourneyIntent
         */
        @NonNull
        public Builder setAttributes(@Nullable Map<String, String> attributes) {
            // Null and empty maps are both stored as null, which leaves the built intent with no
            // attributes.
            if (attributes == null || attributes.isEmpty()) {
                this.attributes = null;
            } else {
                final HashMap<String, String> copy = new HashMap<>(attributes.size());
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    // A null key or value makes Objects.requireNonNull throw a
                    // NullPointerException, so the builder keeps none of the new map and leaves
                    // any earlier attributes in place.
                    copy.put(Objects.requireNonNull(entry.getKey()), Objects.requireNonNull(entry.getValue()));
                }
                this.attributes = Collections.unmodifiableMap(copy);
            }
            return this;
        }

        /**
         * Each call creates a new intent from the current builder values; the constructor copies
         * the lists and map, so intents built one after another from the same builder do not share
         * collections.
         */
        public VibeJourneyIntent build() {
            return new VibeJourneyIntent(
                    id,
                    sourceId,
                    sourceName,
                    departurePoi,
                    departureScheduling,
                    viaPois,
                    arrivalPoi,
                    arrivalScheduling,
                    repeating,
                    confidence,
                    legs,
                    attributes
            );
        }
    }
}
