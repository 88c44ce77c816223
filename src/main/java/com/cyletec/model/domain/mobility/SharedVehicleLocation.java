/*
 * Extends MobilityServicePoint with one extra nested SharedVehicle and fixes the place type to
 * SHARED_VEHICLE_LOCATION. The class is final and every constructor is private, so instances come
 * only from Jackson, under the type name "SHARED_VEHICLE_LOCATION", or from CREATOR. The
 * superclass handles all inherited fields. Each override here runs the superclass step first and
 * then adds the vehicle.
 */
package com.cyletec.model.domain.mobility;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.cyletec.Category;
import com.cyletec.PlaceType2;
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.OpenPeriod;
import com.cyletec.model.domain.place.ParentPoi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * The location of a shared vehicle.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName(value = "SHARED_VEHICLE_LOCATION")
public final class SharedVehicleLocation extends MobilityServicePoint {

    /**
     * Android finds this field by name when unparceling, and it builds instances through the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<SharedVehicleLocation> CREATOR = new Parcelable.Creator<SharedVehicleLocation>() {

        @Override
        public SharedVehicleLocation createFromParcel(final Parcel in) {
            return new SharedVehicleLocation(in);
        }

        @Override
        public SharedVehicleLocation[] newArray(final int size) {
            return new SharedVehicleLocation[size];
        }
    };

    @JsonProperty("vehicle")
    private final SharedVehicle vehicle;

    /**
     * Empty constructor needed for json deserialization, everything is final!!!
     */
    private SharedVehicleLocation() {
        // Passes empty strings and GeoPosition.EMPTY for the @NonNull parameters and null for the
        // rest; Jackson sets the fields afterwards.
        this("", "", "", GeoPosition.EMPTY,
                "", null, null, null, null,
                null, null, null, null, null,
                null, null, null, null);
    }

    private SharedVehicleLocation(@NonNull final Parcel in) {
        // The superclass must consume exactly what super.writeToParcel wrote before the vehicle is
        // read, matching writeToParcel's order.
        super(in);
        this.vehicle = ParcelUtils.readParcelable(in, SharedVehicle.CREATOR);
    }

    private SharedVehicleLocation(@NonNull final String id,
            @NonNull final String type,
            @Nullable final String externalId,
            @NonNull final GeoPosition geoPosition,
            @Nullable final String name,
            @Nullable final String providerId,
            @Nullable final String providerName,
            @Nullable final MobilityService service,
            @Nullable final SharedVehicle vehicle,
            @Nullable final ParentPoi parentPoi,
            @Nullable final String descripton,
            @Nullable final Uri icon,
            @Nullable final Uri image,
            @Nullable final Address address,
            @Nullable final String phone,
            @Nullable final Collection<OpenPeriod> openHours,
            @Nullable final Collection<Category> categories,
            @Nullable final Map<String, String> attributes) {
        // Supplies PlaceType2.SHARED_VEHICLE_LOCATION itself, so no caller chooses the place type;
        // the vehicle is kept in this class, not passed to the superclass.
        super(PlaceType2.SHARED_VEHICLE_LOCATION, id, type, externalId, geoPosition,
                name, providerId, providerName, service, parentPoi, descripton,
                icon, image, address, phone, openHours, categories, attributes);
        this.vehicle = vehicle;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SharedVehicleLocation)) {
            return false;
        }

        final SharedVehicleLocation that = (SharedVehicleLocation) o;
        // The instanceof check runs first, so anything that is not a SharedVehicleLocation is
        // rejected before super.equals. After that, the inherited fields and the vehicle must all
        // match, and two null vehicles count as equal.
        return super.equals(o) &&
                Objects.equals(this.vehicle, that.vehicle);
    }

    @Override
    public int hashCode() {
        // Folds the inherited hash and the vehicle into one value, covering the same state that
        // equals checks.
        return Objects.hash(super.hashCode(), this.vehicle);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The vehicle is appended after all inherited fields, and the Parcel constructor reads it
        // back in that same position.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeParcelable(dest, flags, this.vehicle);
    }
}
