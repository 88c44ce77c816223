/*
 * Immutable user profile mapped to and from JSON with Jackson. Unknown properties are ignored when
 * reading, and any field equal to its no-argument default, null or false, is left out when
 * writing. Every field is optional, so callers must handle null strings, a null address and a null
 * image URL. EMPTY holds the all-default profile built by the private constructor.
 */
package com.cyletec;

import android.net.Uri;

import com.cyletec.model.domain.place.Address;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Describes the user and its profile. All parameters may or may not be provided.
 * This class is immutable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class UserProfile2 {

    /**
     * Shared instance with every field null or false; written as JSON it has no properties,
     * because all of its values equal their defaults.
     */
    public static final UserProfile2 EMPTY = new UserProfile2();

    @JsonProperty("firstName")
    private final String firstName;

    @JsonProperty("lastName")
    private final String lastName;

    @JsonProperty("nameVerified")
    private final boolean nameVerified;

    @JsonProperty("email")
    private final String email;

    @JsonProperty("emailVerified")
    private final boolean emailVerified;

    @JsonProperty("phoneNumber")
    private final String phoneNumber;

    @JsonProperty("phoneNumberVerified")
    private final boolean phoneNumberVerified;

    @JsonProperty("address")
    private final Address address;

    @JsonProperty("locale")
    private final String locale;

    /**
     * Read from either imageUrl or imageURL but written only as imageUrl, and converted through
     * UriSerializer and UriDeserializer rather than Jackson's default handling.
     */
    @JsonProperty("imageUrl")
    @JsonAlias("imageURL")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri imageUrl;

    @JsonProperty("imageData")
    private final String imageData;

    @JsonProperty("ageConfirmed")
    private final boolean ageConfirmed;

    /**
     * Stores each argument as given without checks, so any String or the Address may be null.
     */
    public UserProfile2(
            String firstName,
            String lastName,
            boolean nameVerified,
            String email,
            boolean emailVerified,
            String phoneNumber,
            boolean phoneNumberVerified,
            Address address,
            String locale,
            Uri imageUrl,
            String imageData,
            boolean ageConfirmed) {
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
        this.imageData = imageData;
        this.ageConfirmed = ageConfirmed;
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

    public String getImageData() {
        return imageData;
    }

    public Uri getImageUrl() {
        return imageUrl;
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
     * Used to build EMPTY, and the values it passes are what NON_DEFAULT compares against when
     * writing.
     */
    private UserProfile2() {
        this(null, null, false, null, false, null, false, null, null, null, null, false);
    }
}
