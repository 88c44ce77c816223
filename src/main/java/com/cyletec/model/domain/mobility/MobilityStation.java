/*
 * A final MobilityServicePoint for a station, adding an optional status and the set of vehicle
 * categories the station supports, with its place type fixed to MOBILITY_STATION and its JSON type
 * name "MOBILITY_STATION". The category set is an EnumSet owned by the instance and filled by
 * copying, so it is never null and holds each category at most once. The full constructor is
 * private, so outside JSON binding instances come only from a Parcel. Parcel data is the point's
 * layers followed by the status and then the categories.
 */
package com.cyletec.model.domain.mobility;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.cyletec.PlaceType2;
import com.cyletec.Category;
import com.cyletec.VehicleCategory;
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.OpenPeriod;
import com.cyletec.model.domain.place.ParentPoi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** A station of a mobility service. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeName("MOBILITY_STATION")
public final class MobilityStation extends MobilityServicePoint {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MobilityStation> CREATOR = new Parcelable.Creator<MobilityStation>() {
        @Override
        public MobilityStation createFromParcel(Parcel source) {
            // The int argument is unused; the private Parcel constructor does the reading.
            return new MobilityStation(source, 0);
        }

        @Override
        public MobilityStation[] newArray(int size) {
            return new MobilityStation[size];
        }
    };
    /** The status of the mobility station. */
    @Nullable
    @JsonProperty("status")
    private final MobilityStationStatus status;

    /** The vehicle categories that are supported by this station. */
    @JsonProperty("vehicleCategories")
    private final Set<VehicleCategory> vehicleCategories = EnumSet.noneOf(VehicleCategory.class);

    @SuppressWarnings({"unused", "NullableProblems"})
    private MobilityStation() {
        // Leaves the type to the full constructor, which fixes it to MOBILITY_STATION; empty
        // strings and GeoPosition.EMPTY fill the non-null parameters and every optional value is
        // null.
        this("", "", "", GeoPosition.EMPTY,
                "",
            null, // source id
            null, // external id
            null, // mobility service
            null, // status
            null, // parent POI
            null, // description
            null, // icon
            null, // url
            null, // address
            null, // phone
            null, // vehicle categories
            null, // opening times
            null, // categories
            null); // attributes
    }

    public MobilityStation(Parcel in, int i) {
        this(in);
    }

    /**
     * super(in) reads the Poi and service-point layers, then status and categories follow in the
     * same order writeToParcel writes them.
     */
    private MobilityStation(Parcel in) {
        super(in);
        status =ParcelUtils.readTypedObject(in,MobilityStationStatus.CREATOR);
        // Adding into the EnumSet collapses repeated categories and keeps the set in enum order.
        vehicleCategories.addAll(ParcelUtils.readEnumCollection(in,VehicleCategory.class));
    }

    private MobilityStation(
            @NonNull final String id,
            @NonNull final String name,
            @Nullable final String shortName,
            @NonNull final GeoPosition geoPosition,
            @Nullable final String sourceName,
            @Nullable final String sourceId,
            @Nullable final String externalId,
            @Nullable final MobilityService mobilityService,
            @Nullable final MobilityStationStatus status,
            @Nullable final ParentPoi parentPoi,
            @Nullable final String description,
            @Nullable final Uri icon,
            @Nullable final Uri url,
            @Nullable final Address address,
            @Nullable final String phone,
            @Nullable final Collection<VehicleCategory> vehicleCategories,
            @Nullable final Collection<OpenPeriod> openTiming,
            @Nullable final Collection<Category> category,
            @Nullable final Map<String, String> attributes) {
        // Always passes MOBILITY_STATION as the type, whatever the other arguments are.
        super(PlaceType2.MOBILITY_STATION,
            id,
            name,
            shortName,
            geoPosition,
            sourceName,
            sourceId,
            externalId,
            mobilityService,
            parentPoi,
            description,
            icon,
            url,
            address,
            phone,
            openTiming,
            category,
            attributes);
        this.status = status;
        // A null collection leaves the set empty; a collection with one category listed twice
        // gives a one-element set.
        if (vehicleCategories != null) {
            this.vehicleCategories.addAll(vehicleCategories);
        }
    }



    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MobilityStation)) {
            return false;
        } else {
            MobilityStation that = (MobilityStation) object;
            // super.equals covers the Poi fields, external id and service; only status and the
            // category set are compared here, the sets by their contents.
            return super.equals(object)
                    && Objects.equals(status, that.status)
                    && vehicleCategories.equals(that.vehicleCategories);
        }
    }

    @Override
    public int hashCode() {
        // Builds on the parent hash so stations that compare equal also get equal hashes.
        return Objects.hash(super.hashCode(), status, vehicleCategories);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent layers go first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeTypedObject(dest,flags,status);
        ParcelUtils.writeEnumCollection(dest,vehicleCategories);
    }
}
