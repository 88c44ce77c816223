/*
 * A Poi subtype for a point that belongs to a mobility service, adding an external id and the
 * owning MobilityService on top of the Poi data. For JSON, Jackson reads the existing "type"
 * property to choose the class: MobilityStation and SharedVehicleLocation are registered subtypes,
 * and this class is used when the type is absent or does not map to a registered subtype. Parcel
 * data is laid out in layers: the Poi part written by the superclass, then the external id, then
 * the service, and subclasses append their own fields after that.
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
import com.cyletec.model.domain.place.Address;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.OpenPeriod;
import com.cyletec.model.domain.place.ParentPoi;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/** A point of a mobility service. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonTypeInfo(
    defaultImpl = MobilityServicePoint.class,
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type")
@JsonSubTypes({
  @JsonSubTypes.Type(MobilityStation.class),
  @JsonSubTypes.Type(SharedVehicleLocation.class),
})
@JsonTypeName("MOBILITY_SERVICE_POINT")
public class MobilityServicePoint extends Poi {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MobilityServicePoint> CREATOR = new Parcelable.Creator<MobilityServicePoint>() {
        // Unlike the other creators, this one calls the public one-argument Parcel constructor
        // directly.
        @Override
        public MobilityServicePoint createFromParcel(Parcel source) {
            return new MobilityServicePoint(source);
        }

        @Override
        public MobilityServicePoint[] newArray(int size) {
            return new MobilityServicePoint[size];
        }
    };
    /** The external identifier of this service point. */
    @JsonProperty("externalId")
    private final String externalId;

    /** The mobility service this point belongs to. */
    @JsonProperty("mobilityService")
    private final MobilityService mobilityService;

    @SuppressWarnings({"unused", "NullableProblems"})
    private MobilityServicePoint() {
        // Type is fixed to MOBILITY_SERVICE_POINT, the non-null parameters get empty strings and
        // GeoPosition.EMPTY, and every optional value is null, leaving JSON binding to fill in
        // real values.
        this(
            PlaceType2.MOBILITY_SERVICE_POINT,
            "",
            "",
            "",
            GeoPosition.EMPTY,
            "",
            null, // source id
            null, // external id
            null, // mobility service
            null, // parent POI
            null, // description
            null, // icon
            null, // url
            null, // address
            null, // phone
            null, // opening times
            null, // categories
            null); // attributes
    }

    // super(in) consumes the Poi fields first, so the stream must start at the Poi data; it is
    // public so MobilityStation's Parcel constructor can chain through it.
    public MobilityServicePoint(Parcel in) {
        super(in);
        externalId = in.readString();
        mobilityService = ParcelUtils.readTypedObject(in,MobilityService.CREATOR);
    }

    // The type is a parameter so subclasses can pass their own PlaceType2; note that sourceName
    // comes before sourceId here, and both are handed to Poi in that same order.
    public MobilityServicePoint(final PlaceType2 type,
                                   @NonNull final String id,
                                   @NonNull final String name,
                                   @Nullable final String shortName,
                                   @NonNull final GeoPosition geoPosition,
                                   @Nullable final String sourceName,
                                   @Nullable String sourceId,
                                   @Nullable final String externalId,
                                   @Nullable final MobilityService mobilityService,
                                   @Nullable final ParentPoi parentPoi,
                                   @Nullable final String description,
                                   @Nullable final Uri icon,
                                   @Nullable final Uri url,
                                   @Nullable final Address address,
                                   @Nullable final String phone,
                                   @Nullable final Collection<OpenPeriod> openTiming,
                                   @Nullable final Collection<Category> category,
                                   @Nullable final Map<String, String> attributes) {
        super(type,
            id,
            name,
            shortName,
            geoPosition,
            sourceName,
            sourceId,
            parentPoi,
            description,
            icon,
            url,
            address,
            phone,
            openTiming,
            category,
            attributes);
        // Both extra fields may be null; nothing here checks that the service matches the Poi's
        // source fields.
        this.externalId = externalId;
        this.mobilityService = mobilityService;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MobilityServicePoint)) {
            return false;
        } else {
            MobilityServicePoint that = (MobilityServicePoint) object;
            // The Poi fields are compared by super.equals, and only the two fields added here are
            // compared after it.
            return super.equals(object)
                    && Objects.equals(externalId, that.externalId)
                    && Objects.equals(mobilityService, that.mobilityService);
        }
    }

    @Override
    public int hashCode() {
        // Mixes the Poi hash with the two added fields, so the Poi equality and the hash stay
        // consistent.
        return Objects.hash(super.hashCode(), externalId, mobilityService);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Poi data must be written first, because the Parcel constructor calls super(in)
        // before reading externalId and the service.
        super.writeToParcel(dest, flags);
        dest.writeString(externalId);
        ParcelUtils.writeTypedObject(dest,flags,mobilityService);
    }
}
