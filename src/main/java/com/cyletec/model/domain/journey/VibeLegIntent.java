package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.JsonEnumDefaultValueFinder;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A representation of a single leg the user may want to make between two places.
 * Contains the default preferences of the user regarding the leg.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class VibeLegIntent implements Parcelable {

    /**
     * Optional extra attributes.
     */
    @JsonProperty(value = "attributes")
    private final Map<String, String> attributes = new HashMap<>();
    /**
     * POI of the place from which the user wishes to depart.
     */
    @NonNull
    @JsonProperty(value = "departurePoi")
    private final Poi departurePoi;
    /**
     * User's preference regarding scheduling when to depart from {@link #getDeparturePoi() departure POI}.
     */
    @Nullable
    @JsonProperty(value = "departureScheduling")
    private final Scheduling departureScheduling;
    /**
     * POI of the place to which the user wishes to travel.
     */
    @NonNull
    @JsonProperty(value = "arrivalPoi")
    private final Poi arrivalPoi;
    /**
     * User's preference regarding scheduling when to arrive to {@link #getArrivalPoi() arrival POI}.
     */
    @Nullable
    @JsonProperty(value = "arrivalScheduling")
    private final Scheduling arrivalScheduling;
    /**
     * User's preferred transport mode used to get from {@link #getDeparturePoi() departure place} to {@link #getArrivalPoi() arrival place}.
     */
    @NonNull
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = JsonEnumDefaultValueFinder.class)
    @JsonProperty(value = "transitMode")
    private final TransportType transitMode;
    /**
     * User's preferences regarding transit details.
     */
    @Nullable
    @JsonProperty(value = "transitDetails")
    private final VibeTransitDetails transitDetails;

    /**
     * Parcel creator instance.
     */
    @NonNull
    public static final Creator<VibeLegIntent> CREATOR = new Creator<VibeLegIntent>() {
        @Override
        public VibeLegIntent createFromParcel(@NonNull final Parcel in) {
            // Delegates to the parcel constructor, whose read order must match writeToParcel
            // exactly.
            return new VibeLegIntent(in);
        }

        @NonNull
        @Override
        public VibeLegIntent[] newArray(final int size) {
            return new VibeLegIntent[size];
        }
    };

    /**
     * @param departurePoi departure POI
     * @param departureScheduling scheduling preferences
     * @param arrivalPoi arrival POI
     * @param arrivalScheduling scheduling preferences
     * @param transitMode preferred transport type
     * @param transitDetails transit details
     * @param attributes optional extra attributes
     */
    @JsonCreator
    private VibeLegIntent(@JsonProperty("departurePoi") @NonNull final Poi departurePoi,
                          @JsonProperty("departureScheduling") @Nullable final Scheduling departureScheduling,
                          @JsonProperty("arrivalPoi") @NonNull final Poi arrivalPoi,
                          @JsonProperty("arrivalScheduling") @Nullable final Scheduling arrivalScheduling,
                          @JsonProperty("transitMode") @Nullable final TransportType transitMode,
                          @JsonProperty("transitDetails") @Nullable final VibeTransitDetails transitDetails,
                          @JsonProperty("attributes") @Nullable final Map<String, String> attributes) {
        this.departurePoi = departurePoi;
        this.departureScheduling = departureScheduling;
        this.arrivalPoi = arrivalPoi;
        this.arrivalScheduling = arrivalScheduling;
        // A null mode becomes UNKNOWN so that getTransitMode stays non-null. The null can come
        // from JSON or from a builder where setTransitMode was never called.
        this.transitMode = transitMode == null ? TransportType.UNKNOWN : transitMode;
        this.transitDetails = transitDetails;
        // Entries are copied into this intent's own map. Null, which is the builder's default,
        // leaves the map empty.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /**
     * Creates a leg from a parcel.
     *
     * @param in the parcel
     */
    private VibeLegIntent(@NonNull final Parcel in) {
        //noinspection ConstantConditions
        this.departurePoi = ParcelUtils.readParcelable(in, Poi.class);
        //noinspection ConstantConditions
        this.departureScheduling = ParcelUtils.readParcelable(in, Scheduling.class);
        //noinspection ConstantConditions
        this.arrivalPoi = ParcelUtils.readParcelable(in, Poi.class);
        //noinspection ConstantConditions
        this.arrivalScheduling = ParcelUtils.readParcelable(in, Scheduling.class);
        //noinspection ConstantConditions
        this.transitMode = ParcelUtils.readEnum(in, TransportType.class);
        //noinspection ConstantConditions
        this.transitDetails = ParcelUtils.readTypedObject(in, VibeTransitDetails.CREATOR);
        // Pairs with writeStringMap, the last value written, so this must stay the last read.
        final Map<String, String> attrs = ParcelUtils.readStringMap(in);
        //noinspection ConstantConditions
        this.attributes.putAll(attrs);
    }

    /**
     * @return the arrival POI
     */
    @NonNull
    public Poi getArrivalPoi() {
        return arrivalPoi;
    }

    /**
     * @return the arrival scheduling
     */
    @Nullable
    public Scheduling getArrivalScheduling() {
        return arrivalScheduling;
    }

    /**
     * @return the optional extra attributes
     */
    @NonNull
    public Map<String, String> getAttributes() {
        // Returns a read-only view, so callers cannot change the intent's attributes.
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * @return the departure POI
     */
    @NonNull
    public Poi getDeparturePoi() {
        return departurePoi;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison behaves like instanceof here because the class is final.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final VibeLegIntent udl = (VibeLegIntent) o;
        // Compares the same seven fields that hashCode hashes, so equal intents always have equal
        // hashes.
        return transitMode == udl.transitMode &&
                Objects.equals(departurePoi, udl.departurePoi) &&
                Objects.equals(departureScheduling, udl.departureScheduling) &&
                Objects.equals(arrivalPoi, udl.arrivalPoi) &&
                Objects.equals(arrivalScheduling, udl.arrivalScheduling) &&
                Objects.equals(transitDetails, udl.transitDetails) &&
                //noinspection ConstantConditions
                attributes.equals(udl.attributes);
    }

    /**
     * @return the departure scheduling
     */
    @Nullable
    public Scheduling getDepartureScheduling() {
        return departureScheduling;
    }

    /**
     * @return the transit details
     */
    @Nullable
    public VibeTransitDetails getTransitDetails() {
        return transitDetails;
    }

    @Override
    public int hashCode() {
        return Objects.hash(transitMode, departurePoi, departureScheduling, arrivalPoi, arrivalScheduling, transitDetails, attributes);
    }

    /**
     * @return the preferred transport type
     */
    @NonNull
    public TransportType getTransitMode() {
        return transitMode;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The write order must match the parcel constructor's read order. Both scheduling values
        // are nullable and go through writeParcelable like the POIs.
        ParcelUtils.writeParcelable(dest, flags, departurePoi);
        ParcelUtils.writeParcelable(dest, flags, departureScheduling);
        ParcelUtils.writeParcelable(dest, flags, arrivalPoi);
        ParcelUtils.writeParcelable(dest, flags, arrivalScheduling);
        ParcelUtils.writeEnum(dest, transitMode);
        ParcelUtils.writeTypedObject(dest, flags, transitDetails);
        ParcelUtils.writeStringMap(dest, attributes);
    }

    /**
     * Leg intent builder
     */
    public static class Builder {
        /**
         * Every field starts null and build passes them through unchanged. Only transitMode and
         * attributes get defaults, in the constructor.
         */
        private Poi departurePoi;
        private Scheduling departureScheduling;
        private Poi arrivalPoi;
        private Scheduling arrivalScheduling;
        private TransportType transitMode;
        private VibeTransitDetails transitDetails;
        private Map<String, String> attributes;

        /**
         * @param arrivalPOI arrival POI
         * @param arrivalScheduling arrival scheduling
         * @return this builder
         */
        public Builder setArrival(@NonNull final Poi arrivalPOI, @Nullable final Scheduling arrivalScheduling) {
            // The arrival scheduling may be null.
            this.arrivalPoi = arrivalPOI;
            this.arrivalScheduling = arrivalScheduling;
            return this;
        }

        /**
         * @return the built {@link VibeLegIntent}
         */
        public VibeLegIntent build() {
            // Unlike VibeLeg.Builder, this does no validation and never returns null. Fields that
            // were never set are passed on as null.
            return new VibeLegIntent(
                    departurePoi,
                    departureScheduling,
                    arrivalPoi,
                    arrivalScheduling,
                    transitMode,
                    transitDetails,
                    attributes
            );
        }

        /**
         * @param departurePOI departure POI
         * @param departureScheduling departure scheduling
         * @return this builder
         */
        public Builder setDeparture(@NonNull final Poi departurePOI, @NonNull final Scheduling departureScheduling) {
            this.departurePoi = departurePOI;
            this.departureScheduling = departureScheduling;
            return this;
        }

        /**
         * Null clears the attributes, and the constructor turns that into an empty map.
         */
        public Builder setAttributes(@Nullable final Map<String, String> attrs) {
            if (attrs == null) {
                attributes = null;
            } else {
                // Every key and value must be non-null. requireNonNull throws on the first null
                // before attributes is assigned, so a failed call keeps the previous map.
                final Map<String, String> copy = new HashMap<>(attrs.size());
                for (final Map.Entry<String, String> entry : attrs.entrySet()) {
                    final String key = entry.getKey();
                    Objects.requireNonNull(key);
                    final String value = entry.getValue();
                    Objects.requireNonNull(value);
                    copy.put(key, value);
                }
                // Stored read-only, and the constructor copies the entries again.
                attributes = Collections.unmodifiableMap(copy);
            }
            return this;
        }

        /**
         * @param transitDetails details
         * @return this builder
         */
        public Builder setTransitDetails(@NonNull final VibeTransitDetails transitDetails) {
            this.transitDetails = transitDetails;
            return this;
        }

        /**
         * @param transitMode type
         * @return this builder
         */
        public Builder setTransitMode(@NonNull final TransportType transitMode) {
            this.transitMode = transitMode;
            return this;
        }
    }
}
