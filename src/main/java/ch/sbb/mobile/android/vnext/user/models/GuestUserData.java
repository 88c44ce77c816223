/*
 * Holds the details a guest enters without logging in: email, name, first name, birth date,
 * address, and an expiry month and year. These are plain mutable fields with getters and setters.
 * The class is Parcelable. writeToParcel and the private Parcel constructor handle the fields in
 * the same fixed order, so both must change together. toReisendeProfileModel turns the guest into
 * a traveller profile for a chosen abo type.
 */
package ch.sbb.mobile.android.vnext.user.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.ticketing.common.models.AboType;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;

import j$.time.Month;
import j$.time.Year;

import java.util.HashSet;

public class GuestUserData implements Parcelable {

    private String email;
    private String name;
    private String firstName;
    private String dateOfBirth;
    private String street;
    private String city;
    private String zipCode;
    private Month expiryMonth;
    private Year expiryYear;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public Month getExpiryMonth() {
        return expiryMonth;
    }

    public Year getExpiryYear() {
        return expiryYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getName() {
        return name;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Starts from ReisendeProfileModel.empty() and copies only date of birth, first name and name,
     * plus the given type. Email, address and expiry are not carried over. Fare networks become a
     * new empty set, and the profile is marked not logged in.
     */
    public ReisendeProfileModel toReisendeProfileModel(AboType type) {
        final ReisendeProfileModel userProfileOrEmpty = ReisendeProfileModel.empty();
        userProfileOrEmpty.setDateOfBirth(getDateOfBirth());
        userProfileOrEmpty.setFirstName(getFirstName());
        userProfileOrEmpty.setName(getName());
        userProfileOrEmpty.setAboType(type);
        userProfileOrEmpty.setFareNetworks(new HashSet<>());
        userProfileOrEmpty.setIsLoggedIn(false);
        return userProfileOrEmpty;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiryMonth(Month expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(Year expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.street);
        dest.writeString(this.city);
        dest.writeString(this.zipCode);
        // Month and Year go through Java serialization instead of writeString, so they must match
        // the casts in the Parcel constructor.
        dest.writeSerializable(this.expiryMonth);
        dest.writeSerializable(this.expiryYear);
    }

    /**
     * Reads seven strings and then month and year, in exactly the order writeToParcel writes them.
     * Reordering either side would put values into the wrong fields.
     */
    private GuestUserData(Parcel in) {
        this.email = in.readString();
        this.name = in.readString();
        this.firstName = in.readString();
        this.dateOfBirth = in.readString();
        this.street = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
        this.expiryMonth = (Month) in.readSerializable();
        this.expiryYear = (Year) in.readSerializable();
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public GuestUserData() {}

    /**
     * Android uses this to rebuild instances from a Parcel, through the private constructor.
     */
    public static final Parcelable.Creator<GuestUserData> CREATOR = new Parcelable.Creator<GuestUserData>() {
        @Override
        public GuestUserData createFromParcel(Parcel source) {
            return new GuestUserData(source);
        }

        @Override
        public GuestUserData[] newArray(int size) {
            return new GuestUserData[size];
        }
    };
}
