/*
 * Holds a postal address as nine optional strings that move between processes through Parcel and
 * to and from JSON through Jackson. Any field may be null inside the object, but each getter turns
 * null into an empty string, so callers never see null. Equality and hashing go through those
 * getters, which makes a null field and an empty one count as the same. The Parcel form writes and
 * reads the raw fields in one fixed order, so null stays distinct from empty across the round
 * trip.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Address implements Parcelable {
    /**
     * Shared all-null instance. Because the getters map null to "", it equals any address whose
     * compared fields are all null or empty, whatever its country code.
     */
    public static final Address EMPTY = new Address();
    @NonNull
    public static final Creator<Address> CREATOR = new Creator<>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
    @Nullable
    @JsonProperty("floor")
    private final String floor;
    @Nullable
    @JsonProperty("street")
    private final String street;
    @Nullable
    @JsonProperty("streetNumber")
    private final String streetNumber;
    @Nullable
    @JsonProperty("locality")
    private final String locality;
    /**
     * The level 1 subdivision of a country, e.g. a state.
     */
    @Nullable
    @JsonProperty("adminAreaLevel1")
    private final String adminAreaLevel1;
    /**
     * The level 2 subdivision of a country, e.g. a county.
     */
    @Nullable
    @JsonProperty("adminAreaLevel2")
    private final String adminAreaLevel2;
    @Nullable
    @JsonProperty("country")
    private final String country;
    @Nullable
    @JsonProperty("countryCode")
    private final String countryCode;
    @Nullable
    @JsonProperty("postalCode")
    private final String postalCode;

    /**
     * Used for EMPTY and as Jackson's starting instance. Every field starts null, which is the
     * default that NON_DEFAULT inclusion checks when it leaves properties out of the JSON.
     */
    private Address() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public Address(@Nullable String floor,
                   @Nullable String street,
                   @Nullable String streetNumber,
                   @Nullable String locality,
                   @Nullable String adminAreaLevel1,
                   @Nullable String adminAreaLevel2,
                   @Nullable String country,
                   @Nullable String countryCode,
                   @Nullable String postalCode) {
        this.floor = floor;
        this.street = street;
        this.streetNumber = streetNumber;
        this.locality = locality;
        this.adminAreaLevel1 = adminAreaLevel1;
        this.adminAreaLevel2 = adminAreaLevel2;
        this.country = country;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
    }

    /**
     * Reads the nine strings in this order: floor, street, number, locality, the two admin areas,
     * country, country code, postal code. This is the order writeToParcel uses, and swapping any
     * two would shift every later field.
     */
    private Address(@NonNull Parcel source) {
        this.floor = source.readString();
        this.street = source.readString();
        this.streetNumber = source.readString();
        this.locality = source.readString();
        this.adminAreaLevel1 = source.readString();
        this.adminAreaLevel2 = source.readString();
        this.country = source.readString();
        this.countryCode = source.readString();
        this.postalCode = source.readString();
    }

    /**
     * Like every getter here, returns "" for a null field, so callers need no null check.
     */
    @NonNull
    public String getAdminAreaLevel1() {
        return adminAreaLevel1 == null ? "" : adminAreaLevel1;
    }

    @NonNull
    public String getAdminAreaLevel2() {
        return adminAreaLevel2 == null ? "" : adminAreaLevel2;
    }

    @NonNull
    public String getCountry() {
        return country == null ? "" : country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    /**
     * Compares all fields of the address except the country code.
     *
     * @param o Object obj
     * @return boolean true if the given object represents an Address equivalent to this Address, false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares through the getters, so an address with floor null equals one with floor ""
        // when the rest match.
        Address address = (Address) o;
        return Objects.equals(getFloor(), address.getFloor()) &&
                Objects.equals(getStreet(), address.getStreet()) &&
                Objects.equals(getStreetNumber(), address.getStreetNumber()) &&
                Objects.equals(getLocality(), address.getLocality()) &&
                Objects.equals(getAdminAreaLevel1(), address.getAdminAreaLevel1()) &&
                Objects.equals(getAdminAreaLevel2(), address.getAdminAreaLevel2()) &&
                Objects.equals(getCountry(), address.getCountry()) &&
                Objects.equals(getPostalCode(), address.getPostalCode());
    }

    @NonNull
    public String getFloor() {
        return floor == null ? "" : floor;
    }

    @NonNull
    public String getLocality() {
        return locality == null ? "" : locality;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight getter values that equals compares and leaves out the country
        // code. Two addresses that differ only in country code are therefore equal and share a
        // hash.
        return Objects.hash(getFloor(), getStreet(), getStreetNumber(), getLocality(), getAdminAreaLevel1(),
                getAdminAreaLevel2(), getCountry(), getPostalCode());
    }

    @NonNull
    public String getPostalCode() {
        return postalCode == null ? "" : postalCode;
    }

    @NonNull
    public String getStreet() {
        return street == null ? "" : street;
    }

    @NonNull
    public String getStreetNumber() {
        return streetNumber == null ? "" : streetNumber;
    }

    /**
     * Writes the raw fields rather than the getters, so null survives the trip and only becomes ""
     * when a getter is called. The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, int flags) {
        dest.writeString(this.floor);
        dest.writeString(this.street);
        dest.writeString(this.streetNumber);
        dest.writeString(this.locality);
        dest.writeString(this.adminAreaLevel1);
        dest.writeString(this.adminAreaLevel2);
        dest.writeString(this.country);
        dest.writeString(this.countryCode);
        dest.writeString(this.postalCode);
    }
}
