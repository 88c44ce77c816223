package com.cyletec;

import com.cyletec.model.domain.place.Address;

/**
 * Stand-in written from ProfileSyncer's calls: the account profile as the profile store holds
 * and sends it (built from a UserProfile2, read back into a UserProfile).
 */
public final class ProfileDto {
    private final String id;
    private final String firstName;
    private final String lastName;
    private final boolean nameVerified;
    private final String email;
    private final boolean emailVerified;
    private final String phoneNumber;
    private final boolean phoneNumberVerified;
    private final Address address;
    private final String locale;
    private final boolean ageConfirmed;

    public ProfileDto(String id, String firstName, String lastName, boolean nameVerified, String email,
            boolean emailVerified, String phoneNumber, boolean phoneNumberVerified, Address address,
            String locale, boolean ageConfirmed) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nameVerified = nameVerified;
        this.email = email;
        this.emailVerified = emailVerified;
        this.phoneNumber = phoneNumber;
        this.phoneNumberVerified = phoneNumberVerified;
        this.address = address;
        this.locale = locale;
        this.ageConfirmed = ageConfirmed;
    }

    public String id() {
        return id;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public boolean nameVerified() {
        return nameVerified;
    }

    public String email() {
        return email;
    }

    public boolean emailVerified() {
        return emailVerified;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public boolean phoneNumberVerified() {
        return phoneNumberVerified;
    }

    public Address address() {
        return address;
    }

    public String locale() {
        return locale;
    }

    public boolean ageConfirmed() {
        return ageConfirmed;
    }
}
