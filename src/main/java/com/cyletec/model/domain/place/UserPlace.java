/*
 * Models a user place as a Place of type USER_PLACE, extended with a SourceKind, optional
 * PlaceDetectionDetails, an optional PoiReference and a set of PlaceLabel values. It is built
 * through UserPlaceBuilder, which defaults the source to USER and returns null without a position.
 * It is also read by Jackson under the type name USER_PLACE, or restored from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor handle the same four fields, in the same
 * order, after the Place part.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.CollectionUtils2;
import com.cyletec.Logger2;
import com.cyletec.ParcelUtils;
import com.cyletec.PlaceLabel;
import com.cyletec.PlaceType2;
import com.cyletec.SourceKind;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("USER_PLACE")
@JsonTypeInfo(defaultImpl = UserPlace.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
public final class UserPlace extends Place {
    public static final Parcelable.Creator<UserPlace> CREATOR = new Parcelable.Creator<UserPlace>() {
        @Override
        public UserPlace createFromParcel(Parcel source) {
            return new UserPlace(source);
        }

        @Override
        public UserPlace[] newArray(int size) {
            return new UserPlace[size];
        }
    };
    @JsonProperty("labels")
    private final Set<PlaceLabel> labels;
    @JsonProperty("placeDetectionDetails")
    private final PlaceDetectionDetails placeDetectionDetails;
    @JsonProperty("poi")
    private final PoiReference poi;
    @JsonProperty("source")
    private final SourceKind source;

    public static class UserPlaceBuilder {
        private Address address;
        /**
         * Replaced as a whole by setLabels and copied by the constructor, so the built place does
         * not share it.
         */
        private final Set<PlaceLabel> labels = EnumSet.noneOf(PlaceLabel.class);
        private GeoPosition position;
        private PlaceDetectionDetails placeDetectionDetails;
        private PoiReference poi;
        /**
         * Id and name default to "" rather than null.
         */
        private String id = "";
        private String name = "";
        private SourceKind source;

        /**
         * Returns null after logging when no position was set; id and name fall back to "" if
         * never set.
         */
        public UserPlace build() {
            if (this.position != null) {
                return new UserPlace(this.id, this.position, this.name, this.address, this.source, this.placeDetectionDetails, this.poi, this.labels);
            }
            Logger2.error("Place must have a location");
            return null;
        }

        public UserPlaceBuilder setAddress(Address address2) {
            this.address = address2;
            return this;
        }

        public UserPlaceBuilder setId(String id2) {
            this.id = id2;
            return this;
        }

        /**
         * Replaces rather than adds: the set is cleared first and null means no labels, so setting
         * one label and then calling setLabels(null) leaves the builder with none.
         */
        public UserPlaceBuilder setLabels(Collection<PlaceLabel> labels2) {
            this.labels.clear();
            if (labels2 != null) {
                this.labels.addAll(labels2);
            }
            return this;
        }

        public UserPlaceBuilder setName(String name2) {
            this.name = name2;
            return this;
        }

        public UserPlaceBuilder setPlaceDetectionDetails(PlaceDetectionDetails placeDetectionDetails2) {
            this.placeDetectionDetails = placeDetectionDetails2;
            return this;
        }

        public UserPlaceBuilder setPoi(PoiReference poi2) {
            this.poi = poi2;
            return this;
        }

        public UserPlaceBuilder setPosition(GeoPosition position2) {
            this.position = position2;
            return this;
        }

        public UserPlaceBuilder setSource(SourceKind source2) {
            this.source = source2;
            return this;
        }

        /**
         * A builder defaults the source to USER, while the private no-argument constructor uses
         * SYSTEM.
         */
        public UserPlaceBuilder() {
            this.source = SourceKind.USER;
        }
    }

    /**
     * Placeholder instance: empty id and name, GeoPosition.EMPTY, source SYSTEM, no details, no
     * POI and no labels.
     */
    private UserPlace() {
        this("", GeoPosition.EMPTY, "", null, SourceKind.SYSTEM, null, null, Collections.emptySet());
    }

    private UserPlace(String id, GeoPosition position, String name, Address address, SourceKind source2, PlaceDetectionDetails placeDetectionDetails2, PoiReference poi2, Collection<PlaceLabel> labels2) {
        super(PlaceType2.USER_PLACE, id, position, name, address);
        this.source = source2;
        this.placeDetectionDetails = placeDetectionDetails2;
        this.poi = poi2;
        // The emptiness check guards EnumSet.copyOf, which throws on an empty collection that is
        // not an EnumSet; null or empty labels become the shared empty set.
        this.labels = CollectionUtils2.isNotEmpty(labels2) ? EnumSet.copyOf(labels2) : Collections.emptySet();
    }

    private UserPlace(Parcel in) {
        super(in);
        // Reads source, detection details, POI and labels in the order writeToParcel writes them;
        // the two optional fields go through the nullable helpers on both sides.
        this.source = ParcelUtils.readEnum(in, SourceKind.class);
        this.placeDetectionDetails = ParcelUtils.readNullableParcelable(in, PlaceDetectionDetails.CREATOR);
        this.poi = ParcelUtils.readNullableParcelable(in, PoiReference.CREATOR);
        this.labels = ParcelUtils.readEnumSet(in, PlaceLabel.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPlace)) {
            return false;
        }
        UserPlace place = (UserPlace) o;
        // Detection details and POI may be null, so they use Objects.equals, while source is
        // called directly and must be non-null; labels compare as sets, ignoring order.
        return super.equals(o) && this.source.equals(place.source) && Objects.equals(this.placeDetectionDetails, place.placeDetectionDetails) && Objects.equals(this.poi, place.poi) && this.labels.equals(place.labels);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, plus the Place hash, so equal places hash alike.
        return Objects.hash(Integer.valueOf(super.hashCode()), this.source, this.placeDetectionDetails, this.poi, this.labels);
    }

    public PoiReference getPoi() {
        return this.poi;
    }

    public SourceKind getSource() {
        return this.source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, this.source);
        ParcelUtils.writeNullableParcelable(dest, flags, this.placeDetectionDetails);
        ParcelUtils.writeNullableParcelable(dest, flags, this.poi);
        ParcelUtils.writeEnumSet(dest, this.labels);
    }
}
