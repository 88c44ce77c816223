/*
 * Models a point of interest of the business-location kind, adding one optional BusinessChain to
 * the fields that Poi holds. Construction passes PlaceType2.BUSINESS_LOCATION and every other
 * argument up to Poi, keeping only the chain here. Parcel writing, equality and hashing each
 * handle the Poi part first and then the chain, so in a parcel the chain always follows the Poi
 * data.
 */
package com.cyletec.model.domain.place;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.cyletec.Category;
import com.cyletec.PlaceType2;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * A point of interest that may belong to a {@link BusinessChain}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("BUSINESS_LOCATION")
public final class BusinessLocation extends Poi {
    @NonNull
    public static final Creator<BusinessLocation> CREATOR = new Creator<>() {
        @NonNull
        @Override
        public BusinessLocation createFromParcel(@NonNull Parcel source) {
            return new BusinessLocation(source);
        }

        @NonNull
        @Override
        public BusinessLocation[] newArray(int size) {
            return new BusinessLocation[size];
        }
    };

    /**
     * Null when the location belongs to no chain.
     */
    @Nullable
    @JsonProperty("businessChain")
    private final BusinessChain businessChain;

    /**
     * Jackson's starting instance, with empty id, name, source id and short name and with
     * GeoPosition.EMPTY as the position. Every other value starts null.
     */
    private BusinessLocation() {
        this("", "", "", GeoPosition.EMPTY, "", null, null, null, null, null,
                null, null, null, null, null, null);
    }

    private BusinessLocation(@NonNull final Parcel source) {
        // Poi reads its fields first, and the chain comes after them, in the order writeToParcel
        // writes.
        super(source);
        // Uses the nullable helper, so a location without a chain round-trips as null.
        this.businessChain = ParcelUtils.readNullableParcelable(source, BusinessChain.CREATOR);
    }

    public BusinessLocation(@NonNull final String id,
                            @NonNull final String name,
                            @NonNull final String sourceId,
                            @NonNull final GeoPosition position,
                            @Nullable final String shortName,
                            @Nullable final String sourceName,
                            @Nullable final BusinessChain businessChain,
                            @Nullable final ParentPoi parentPoi,
                            @Nullable final String description,
                            @Nullable final Uri icon,
                            @Nullable final Uri url,
                            @Nullable final Address address,
                            @Nullable final String phone,
                            @Nullable final Collection<OpenPeriod> openPeriods,
                            @Nullable final Collection<Category> categories,
                            @Nullable final Map<String, String> extras) {
        // businessChain sits between sourceName and parentPoi in this signature but is not passed
        // up. Keep the argument order in mind when editing either list.
        super(PlaceType2.BUSINESS_LOCATION,
                id,
                name,
                sourceId,
                position,
                shortName,
                sourceName,
                parentPoi,
                description,
                icon,
                url,
                address,
                phone,
                openPeriods,
                categories,
                extras);
        this.businessChain = businessChain;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusinessLocation)) {
            return false;
        }

        final BusinessLocation other = (BusinessLocation) o;
        // Lets super.equals compare the Poi fields, then compares the chain, allowing null on both
        // sides.
        return super.equals(other) && Objects.equals(this.businessChain, other.businessChain);
    }

    @Override
    public int hashCode() {
        // Combines the Poi hash with the chain, so equal locations hash alike.
        return Objects.hash(super.hashCode(), this.businessChain);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written after the Poi fields with the nullable helper, mirroring the Parcel constructor.
        ParcelUtils.writeNullableParcelable(dest, flags, this.businessChain);
    }
}
