/*
 * Holds a predicted journey: a required id and arrival place, an optional departure place and a
 * map of free string attributes. Instances come from JSON through the @JsonCreator constructor or
 * from a Parcel, and neither path lets the attribute map be null. The map is a ConcurrentHashMap
 * owned by the instance; entries passed in are copied into it rather than the caller's map being
 * kept. writeToParcel and the private Parcel constructor must agree on the order id, departure
 * place, arrival place, attributes, each place and the map going through ParcelUtils helpers.
 */
package com.cyletec.model.domain.journey.prediction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.cyletec.model.domain.place.Place;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A journey prediction which contains an <code>ID</code> and an arrival place which stands for
 * the predicted destination place. It can also store additional information in form of attributes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@Deprecated(forRemoval = true)
public class JourneyPrediction  implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JourneyPrediction> CREATOR = new Parcelable.Creator<JourneyPrediction>() {
        @Override
        public JourneyPrediction createFromParcel(Parcel in) {
            // The int argument is unused; reading is done by the private Parcel constructor.
            return new JourneyPrediction(in, 0);
        }

        @Override
        public JourneyPrediction[] newArray(int size) {
            return new JourneyPrediction[size];
        }
    };
    /** Prediction identifier. */
    @JsonProperty("id")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private final String id;

    /** Predicted start place of the journey. <code>null</code> if unknown. */
    @Nullable @JsonProperty("departurePlace")
    private final Place departurePlace;

    /** Predicted destination place of the journey. */
    @JsonProperty("arrivalPlace")
    private final Place arrivalPlace;

    /** A map containing free attributes for this prediction. */
    @JsonProperty("attributes")
    private final Map<String, String> attributes = new ConcurrentHashMap<>();



    /**
     * Creates a new prediction with given parameters.
     *
     * @param arrivalPlace Predicted destination place of the journey
     * @param attributes A map with attributes of this prediction
     */
    @JsonCreator
    public JourneyPrediction(
            @JsonProperty(required = true, value = "id") final String id,
            @Nullable @JsonProperty("departurePlace") final Place departurePlace,
            @JsonProperty(required = true, value = "arrivalPlace") final Place arrivalPlace,
            @Nullable @JsonProperty("attributes") final Map<String, String> attributes) {
        this.id = id;
        this.departurePlace = departurePlace;
        this.arrivalPlace = arrivalPlace;
        // A null map leaves the attributes empty; a map with a null key or value makes putAll
        // throw NullPointerException, because ConcurrentHashMap rejects nulls.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public JourneyPrediction(Parcel in, int i) {
        this(in);
    }

    /**
     * Throws NullPointerException on a null id or arrival place, matching the two properties the
     * JSON creator marks as required.
     */
    private JourneyPrediction(Parcel in) {
        String  id = in.readString();
        Objects.requireNonNull(id);
        this.id = id;
        // The departure place may legitimately be null here, so it is not checked.
        this.departurePlace = ParcelUtils.readParcelable(in ,Place.class);
        Place place = ParcelUtils.readParcelable(in,Place.class);
        Objects.requireNonNull(place);
        this.arrivalPlace = place;
        this.attributes.putAll(ParcelUtils.readStringMap(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        ParcelUtils.writeParcelable(dest, flags,departurePlace);
        ParcelUtils.writeParcelable(dest, flags,arrivalPlace);
        // The attribute map goes last, so the reader must read it after both places.
        ParcelUtils.writeStringMap(dest, attributes);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        } else {
            JourneyPrediction that = (JourneyPrediction) object;

            // Calls equals on id and arrivalPlace directly, so both must be non-null; the
            // attribute maps compare by their entries, not by map type.
            return id.equals(that.id)
                    && Objects.equals(departurePlace, that.departurePlace)
                    && arrivalPlace.equals(that.arrivalPlace)
                    && attributes.equals(that.attributes);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal predictions get equal hashes.
        return Objects.hash(id, departurePlace, arrivalPlace, attributes);
    }
}
