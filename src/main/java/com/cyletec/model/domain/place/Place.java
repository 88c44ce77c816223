/*
 * Base place record holding a kind, id, position, name and optional address, exchanged as
 * polymorphic JSON and as a Parcelable that subclasses extend. On the JSON side, the existing
 * "type" property picks the class, with Place itself as the fallback when the name is unknown or
 * missing. On the Parcel side, subclasses call the Parcel constructor and super.writeToParcel
 * first, then append their own fields.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.Objects;

@SuppressWarnings("UnnecessarySemicolon")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", defaultImpl = Place.class)
@JsonTypeName(value = "PLACE")
@JsonSubTypes({
        @JsonSubTypes.Type(value = UserPlace.class),
        @JsonSubTypes.Type(value = Poi.class),
})
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Place implements Parcelable {

    // ALWAYS overrides the class-level NON_DEFAULT, so the type property is always written and can
    // steer deserialization back to the right subclass.
    @JsonProperty(value = "type")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    private final transient PlaceType2 type;

    @JsonProperty("id")
    private final String id;

    // Unwrapped, so the position's lat/lon properties sit directly in the place's JSON object
    // rather than in a nested one.
    @JsonUnwrapped
    private final GeoPosition position;

    @JsonProperty("name")
    private final String name;

    @JsonProperty("address")
    private final Address address;

    public Place(
            PlaceType2 type,
            String id,
            GeoPosition position,
            String name,
            Address address) {
        this.type = type;
        this.id = id;
        this.position = position;
        this.name = name;
        this.address = address;
    }

    // With NON_DEFAULT, fields matching these values (empty id and name, EMPTY position, no
    // address) are omitted from the JSON.
    private Place() {
        this(PlaceType2.PLACE, "", GeoPosition.EMPTY, "", null);
    }

    public Place(Parcel in) {
        // Read order must mirror writeToParcel: type, id, position, name, then the nullable
        // address; a null id or name throws here.
        type = ParcelUtils.readEnum(in, PlaceType2.class);
        this.id = Objects.requireNonNull(in.readString());
        position = ParcelUtils.readParcelable(in, GeoPosition.CREATOR);
        this.name = Objects.requireNonNull(in.readString());
        address = ParcelUtils.readNullableParcelable(in, Address.CREATOR);
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        // Delegates to position, which must be non-null, as must be the case for getLongitude too.
        return position.getLatitude();
    }

    public double getLongitude() {
        return position.getLongitude();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so subclass instances pass this test. The
        // field comparisons then call equals on id, name and position, so these must be non-null.
        if (!(o instanceof Place)) return false;
        Place place = (Place) o;
        return type == place.type && id.equals(place.id) && position.equals(place.position)
                && name.equals(place.name) && Objects.equals(address, place.address);
    }

    public GeoPosition getPosition() {
        return position;
    }

    public PlaceType2 getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id, position, name, address);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeEnum(dest, type);
        dest.writeString(id);
        ParcelUtils.writeParcelable(dest, flags, position);
        dest.writeString(name);
        // Address may be null; it is written in the nullable form that readNullableParcelable
        // expects.
        ParcelUtils.writeNullableParcelable(dest, flags, address);
    }

    public static final Parcelable.Creator<Place> CREATOR = new Creator<>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
