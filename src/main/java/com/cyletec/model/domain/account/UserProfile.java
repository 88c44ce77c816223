/*
 * Immutable user profile with name, email, phone, address, locale, image link and verification
 * flags. UserProfileBuilder is the public way to build one: its email and phone setters turn blank
 * input into null and clear the matching verified flag, and build fills a missing locale from the
 * device default. The same fields round-trip through JSON via the annotated fields and through
 * parcels, where writeToParcel and the Parcel constructor must keep one field order.
 */
package com.cyletec.model.domain.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.cyletec.model.domain.place.Address;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Locale;
import java.util.Objects;

/**
 * Properties holding their default value, such as null or false, are left out when written, and
 * unknown JSON properties are ignored on read.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserProfile implements Parcelable {

    public static final Creator<UserProfile> CREATOR = new Creator<>() {
        @Override public UserProfile createFromParcel(final Parcel source) {
            return new UserProfile(source);
        }

        @Override public UserProfile[] newArray(final int size) {
            return new UserProfile[size];
        }
    };

    @JsonProperty(value = "firstName")
    private final String firstName;

    @JsonProperty(value = "lastName")
    private final String lastName;

    @JsonProperty(value = "nameVerified")
    private final boolean nameVerified;

    @JsonProperty(value = "email")
    private final String email;

    @JsonProperty(value = "emailVerified")
    private final boolean emailVerified;

    @JsonProperty(value = "phoneNumber")
    private final String phoneNumber;

    @JsonProperty(value = "phoneNumberVerified")
    private final boolean phoneNumberVerified;

    @JsonProperty(value = "address")
    private final Address address;

    /**
     * Locale is kept as a string in the form Locale.toString produces.
     */
    @JsonProperty(value = "locale")
    private final String locale;

    /**
     * Uses the package's own serializer and deserializer for Uri instead of Jackson's defaults.
     */
    @JsonProperty(value = "imageUrl")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri imageUrl;

    @JsonProperty(value = "ageConfirmed")
    private final boolean ageConfirmed;

    /**
     * No-argument constructor giving an all-empty profile. Unlike build, it leaves locale null.
     */
    @SuppressWarnings("unused")
    private UserProfile() {
        this(null, null, false, null, false, null, false, null, null,
            null, false);
    }

    /**
     * Sets every field without checks. The builder's setters do the cleanup of blank email and
     * phone.
     */
    private UserProfile(
        final String firstName,
        final String lastName,
        final boolean nameVerified,
        final String email,
        final boolean emailVerified,
        final String phoneNumber,
        final boolean phoneNumberVerified,
        final Address address,
        final String locale,
        final Uri imageUrl,
        final boolean ageConfirmed
    ) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nameVerified = nameVerified;
        this.email = email;
        this.emailVerified = emailVerified;
        this.phoneNumber = phoneNumber;
        this.phoneNumberVerified = phoneNumberVerified;
        this.address = address;
        this.locale = locale;
        this.imageUrl = imageUrl;
        this.ageConfirmed = ageConfirmed;
    }

    /**
     * Reads in writeToParcel order. Booleans arrive as a byte where only 1 means true, and the
     * address and image link go through the nullable helper.
     */
    private UserProfile(final Parcel source) {
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.nameVerified = (source.readByte() == 1);
        this.email = source.readString();
        this.emailVerified = (source.readByte() == 1);
        this.phoneNumber = source.readString();
        this.phoneNumberVerified = (source.readByte() == 1);
        this.address = ParcelUtils.readNullableParcelable(source, Address.CREATOR);
        this.locale = source.readString();
        this.imageUrl = ParcelUtils.readNullableParcelable(source, Uri.CREATOR);
        this.ageConfirmed = (source.readByte() == 1);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Compares all eleven fields, the same set that hashCode hashes, so equal profiles hash alike.
     * An exact class match is required.
     */
    @Override public boolean equals(Object o) {
        boolean ret = true;
        if (this != o) {
            if ((o == null) || (UserProfile.class != o.getClass())) {
                ret = false;
            } else {
                final UserProfile that = (UserProfile) o;
                ret =
                    (this.nameVerified == that.nameVerified)
                        && (phoneNumberVerified == that.phoneNumberVerified)
                        && (emailVerified == that.emailVerified)
                        && (ageConfirmed == that.ageConfirmed)
                        && Objects.equals(firstName, that.firstName)
                        && Objects.equals(lastName, that.lastName)
                        && Objects.equals(email, that.email)
                        && Objects.equals(phoneNumber, that.phoneNumber)
                        && Objects.equals(address, that.address)
                        && Objects.equals(locale, that.locale)
                        && Objects.equals(imageUrl, that.imageUrl);
            }
        }
        return ret;
    }

    public Address getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocale() {
        return locale;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override public int hashCode() {
        return Objects.hash(firstName, lastName, nameVerified, email, emailVerified, phoneNumber,
            phoneNumberVerified,
            address, locale, imageUrl, ageConfirmed);
    }

    public boolean isAgeConfirmed() {
        return ageConfirmed;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isNameVerified() {
        return nameVerified;
    }

    public boolean isPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    /**
     * Field order here is the wire format, and any change must be mirrored in the Parcel
     * constructor. Strings may be null, and a null address or image link is handled by the
     * nullable helper.
     */
    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeByte(this.nameVerified ? (byte) 1 : 0);
        dest.writeString(this.email);
        dest.writeByte(this.emailVerified ? (byte) 1 : 0);
        dest.writeString(this.phoneNumber);
        dest.writeByte(this.phoneNumberVerified ? (byte) 1 : 0);
        ParcelUtils.writeNullableParcelable(dest, flags, this.address);
        dest.writeString(this.locale);
        ParcelUtils.writeNullableParcelable(dest, flags, this.imageUrl);
        dest.writeByte(this.ageConfirmed ? (byte) 1 : 0);
    }

    /**
     * Mutable builder; every field starts null or false, and each setter returns the builder for
     * chaining.
     */
    public static final class UserProfileBuilder {

        private String firstName;

        private String lastName;

        private boolean nameVerified;

        private String email;

        private boolean emailVerified;

        private String phoneNumber;

        private boolean phoneNumberVerified;

        private Address address;

        private String locale;

        private Uri imageUrl;

        private boolean ageConfirmed;

        /**
         * Starts empty; build still supplies the default locale.
         */
        public UserProfileBuilder() {
            // Intentionally empty.
        }

        /**
         * Copies every field of an existing profile, locale included, so build keeps it unless it
         * is changed.
         */
        private UserProfileBuilder(final UserProfile userProfile) {
            this.firstName = userProfile.firstName;
            this.lastName = userProfile.lastName;
            this.nameVerified = userProfile.nameVerified;
            this.email = userProfile.email;
            this.emailVerified = userProfile.emailVerified;
            this.phoneNumber = userProfile.phoneNumber;
            this.phoneNumberVerified = userProfile.phoneNumberVerified;
            this.address = userProfile.address;
            this.locale = userProfile.locale;
            this.imageUrl = userProfile.imageUrl;
            this.ageConfirmed =
                userProfile.ageConfirmed;
        }

        /**
         * A null locale is replaced by Locale.getDefault().toString(), for example "en_US", and
         * stored in the builder. Later builds reuse it even if the default changes.
         */
        public UserProfile build() {
            if (this.locale == null) {
                this.locale = Locale.getDefault().toString();
            }
            // Passes fields by position, so the order must match the private constructor's
            // parameters, several of which share a type.
            return new UserProfile(firstName,
                lastName,
                nameVerified,
                email,
                emailVerified,
                phoneNumber,
                phoneNumberVerified,
                address,
                locale,
                imageUrl,
                ageConfirmed);
        }

        public UserProfileBuilder setAddress(final Address address) {
            this.address = address;
            return this;
        }

        public UserProfileBuilder setAgeConfirmed(final boolean ageConfirmed) {
            this.ageConfirmed = ageConfirmed;
            return this;
        }

        public UserProfileBuilder setEmail(final String email, final boolean verified) {
            String localEmail = email;
            boolean notEmptyEmail = false;
            if (localEmail != null) {
                final int length = localEmail.length();
                finish:
                for (int offset = 0; offset < length; ) {
                    final int codePoint = localEmail.codePointAt(offset);
                    if (!Character.isWhitespace(codePoint)) {
                        notEmptyEmail = true;
                        break finish;
                    }
                    offset += Character.charCount(codePoint);
                }
            }
            if (!notEmptyEmail) {
                localEmail = null;
            }
            this.email = localEmail;
            // The verified flag is kept only when an email is stored.
            this.emailVerified = (localEmail != null) && verified;
            return this;
        }

        public UserProfileBuilder setImageUrl(final Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Stores the locale's string form, for example Locale.US as "en_US". Null clears it, so
         * build falls back to the default.
         */
        public UserProfileBuilder setLocale(final Locale locale) {
            this.locale = (null == locale) ? null : locale.toString();
            return this;
        }

        /**
         * Unlike email and phone, names are stored as given, blank or null, and the verified flag
         * is kept regardless.
         */
        public UserProfileBuilder setName(final String firstName, final String lastName,
            final boolean verified) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.nameVerified = verified;
            return this;
        }

        /**
         * Same blank check as setEmail: null or whitespace-only input stores null and forces
         * phoneNumberVerified to false. Other input is kept untrimmed.
         */
        public UserProfileBuilder setPhoneNumber(final String phoneNumber, final boolean verified) {
            String localPhoneNumber = phoneNumber;
            boolean notEmptyPhone = false;
            if (localPhoneNumber != null) {
                final int length = localPhoneNumber.length();
                finish:
                for (int offset = 0; offset < length; ) {
                    final int codePoint = localPhoneNumber.codePointAt(offset);
                    if (!Character.isWhitespace(codePoint)) {
                        notEmptyPhone = true;
                        break finish;
                    }
                    offset += Character.charCount(codePoint);
                }
            }
            if (!notEmptyPhone) {
                localPhoneNumber = null;
            }
            this.phoneNumber = localPhoneNumber;
            this.phoneNumberVerified = (localPhoneNumber != null) && verified;
            return this;
        }
    }
}
