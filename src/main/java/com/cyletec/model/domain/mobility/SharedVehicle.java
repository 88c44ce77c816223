/*
 * Represents one shared vehicle: identity strings, category, descriptive text and images, energy
 * and speed figures, nested pricing, booking URLs keyed by string, allowed geofence ids, and three
 * status flags. Jackson fills it through the private no-arg constructor and the annotated fields,
 * with custom converters for the Uri fields. The public constructor copies caller collections into
 * owned, never-null containers. Parcel support writes and reads the twenty-two fields in one fixed
 * order, and equals and hashCode cover the same twenty-two fields. Instances appear in
 * MobilityStationStatus, SharedMobilityDetails and SharedVehicleLocation.
 */
package com.cyletec.model.domain.mobility;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.FuelType;
import com.cyletec.ParcelUtils;
import com.cyletec.UriDeserializer;
import com.cyletec.UriSerializer;
import com.cyletec.VehicleCategory;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The information about a specific vehicle.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SharedVehicle implements Parcelable {

    /**
     * MobilityStationStatus and SharedMobilityDetails pass this to rebuild vehicles nested in
     * their parcels.
     */
    public static final Creator<SharedVehicle> CREATOR = new Creator<SharedVehicle>() {

        @Override
        public SharedVehicle createFromParcel(final Parcel in) {
            return new SharedVehicle(in);
        }

        @Override
        public SharedVehicle[] newArray(final int size) {
            return new SharedVehicle[size];
        }
    };
    /**
     * The JSON key is "bookingURLs", not the field name. ConcurrentHashMap rejects null keys and
     * values, so a source map holding either makes putAll throw NullPointerException.
     */
    @JsonProperty("bookingURLs")
    private final Map<String, String> bookingUrls = new ConcurrentHashMap<>();

    /**
     * Order matters, because equals compares this list element by element: ["a","b"] and ["b","a"]
     * make two vehicles unequal.
     */
    @JsonProperty("allowedGeofences")
    private final List<String> allowedGeofences = new ArrayList<>();

    @JsonProperty("sourceId")
    private final String sourceId;

    @JsonProperty("sourceName")
    private final String sourceName;

    @JsonProperty("externalId")
    private final String externalId;

    @JsonProperty("category")
    private final VehicleCategory category;

    @JsonProperty("name")
    private final String name;

    @JsonProperty("model")
    private final String model;

    @JsonProperty("description")
    private final String description;

    /**
     * Jackson uses these two classes instead of its default handling to convert between the JSON
     * value and Uri, and the same applies to image below.
     */
    @JsonProperty("icon")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri icon;

    @JsonProperty("image")
    @JsonSerialize(using = UriSerializer.class)
    @JsonDeserialize(using = UriDeserializer.class)
    private final Uri image;

    /**
     * Boxed, like reach and maxSpeed, so absent values stay null rather than 0 and are left out of
     * written JSON.
     */
    @JsonProperty("energyLevelPercent")
    private final Integer energyLevelPercent;

    @JsonProperty("reach")
    private final Integer reach;

    @JsonProperty("fuelType")
    private final FuelType fuelType;

    @JsonProperty("maxSpeed")
    private final Integer maxSpeed;

    @JsonProperty("plateNumber")
    private final String plateNumber;

    @JsonProperty("pricing")
    private final Pricing pricing;

    @JsonProperty("rentalInstructions")
    private final String rentalInstructions;

    @JsonProperty("returnInstructions")
    private final String returnInstructions;

    /**
     * Each of the three flags accepts the "is"-prefixed key or the bare key in JSON, and a missing
     * key leaves the flag false.
     */
    @JsonProperty("isBookable")
    @JsonAlias("bookable")
    private final boolean bookable;

    @JsonProperty("isReserved")
    @JsonAlias("reserved")
    private final boolean reserved;

    @JsonProperty("isDisabled")
    @JsonAlias("disabled")
    private final boolean disabled;

    /**
     * Empty constructor needed for json deserialization, everything is final!!!
     */
    private SharedVehicle() {
        // Nineteen nulls and then three false flags, in the public constructor's parameter order;
        // the two collections stay empty until Jackson adds entries.
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, false, false);
    }

    public SharedVehicle(@Nullable final String sourceId,
            @Nullable final String sourceName,
            @Nullable final String externalId,
            @Nullable final VehicleCategory category,
            @Nullable final String name,
            @Nullable final String model,
            @Nullable final String description,
            @Nullable final Uri icon,
            @Nullable final Uri image,
            @Nullable final Integer energyLevelPercent,
            @Nullable final Integer reach,
            @Nullable final FuelType fuelType,
            @Nullable final Integer maxSpeed,
            @Nullable final String plateNumber,
            @Nullable final Pricing pricing,
            @Nullable final String rentalInstructions,
            @Nullable final String returnInstructions,
            @Nullable final Map<String, String> bookingUrls,
            @Nullable final List<String> allowedGeofences,
            final boolean bookable,
            final boolean reserved,
            final boolean disabled) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.externalId = externalId;
        this.category = category;
        this.name = name;
        this.model = model;
        this.description = description;
        this.icon = icon;
        this.image = image;
        this.energyLevelPercent = energyLevelPercent;
        this.reach = reach;
        this.fuelType = fuelType;
        this.maxSpeed = maxSpeed;
        this.plateNumber = plateNumber;
        this.pricing = pricing;
        this.rentalInstructions = rentalInstructions;
        this.returnInstructions = returnInstructions;

        // Copies entries into the owned containers, so the caller keeps its own collections, and
        // null is treated as empty.
        if (bookingUrls != null) {
            this.bookingUrls.putAll(bookingUrls);
        }

        if (allowedGeofences != null) {
            this.allowedGeofences.addAll(allowedGeofences);
        }

        this.bookable = bookable;
        this.reserved = reserved;
        this.disabled = disabled;
    }

    private SharedVehicle(@NonNull final Parcel in) {
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        this.externalId = in.readString();
        this.category = ParcelUtils.readEnum(in,
                VehicleCategory.class);
        this.name = in.readString();
        this.model = in.readString();
        this.description = in.readString();
        // icon and image are read through Uri.CREATOR, the platform's own unparceling for Uri.
        this.icon = ParcelUtils.readParcelable(in, Uri.CREATOR);
        this.image = ParcelUtils.readParcelable(in, Uri.CREATOR);
        this.energyLevelPercent = ParcelUtils.readNullableInteger(in);
        this.reach = ParcelUtils.readNullableInteger(in);
        this.fuelType = ParcelUtils.readEnum(in, FuelType.class);
        this.maxSpeed = ParcelUtils.readNullableInteger(in);
        this.plateNumber = in.readString();
        this.pricing = ParcelUtils.readParcelable(in, Pricing.CREATOR);
        this.rentalInstructions = in.readString();
        this.returnInstructions = in.readString();

        // The map is read through the helper and copied in, because the final field already holds
        // its own ConcurrentHashMap and cannot be reassigned.
        this.bookingUrls.putAll(ParcelUtils.readStringMap(in));

        // createStringArrayList returns null when the parcel holds a null list marker, hence the
        // check; on the write side this list is never null.
        final List<String> geofences = in.createStringArrayList();
        if (geofences != null) {
            this.allowedGeofences.addAll(geofences);
        }

        // Each flag is read as byte != 0, in the order bookable, reserved, disabled. For example,
        // bytes 1, 0, 0 give a bookable, unreserved vehicle that is not disabled.
        this.bookable = in.readByte() != 0;
        this.reserved = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SharedVehicle)) {
            return false;
        }

        final SharedVehicle that = (SharedVehicle) o;
        // The boolean and enum checks come first, so most mismatches short-circuit before the
        // string, Uri and collection comparisons. Map equality ignores entry order, while list
        // equality does not.
        return this.bookable == that.bookable &&
                this.reserved == that.reserved &&
                this.disabled == that.disabled &&
                Objects.equals(this.sourceId, that.sourceId) &&
                Objects.equals(this.sourceName, that.sourceName) &&
                Objects.equals(this.externalId, that.externalId) &&
                this.category == that.category &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.model, that.model) &&
                Objects.equals(this.description, that.description) &&
                Objects.equals(this.icon, that.icon) &&
                Objects.equals(this.image, that.image) &&
                Objects.equals(this.energyLevelPercent, that.energyLevelPercent) &&
                Objects.equals(this.reach, that.reach) &&
                this.fuelType == that.fuelType &&
                Objects.equals(this.maxSpeed, that.maxSpeed) &&
                Objects.equals(this.plateNumber, that.plateNumber) &&
                Objects.equals(this.pricing, that.pricing) &&
                Objects.equals(this.rentalInstructions, that.rentalInstructions) &&
                Objects.equals(this.returnInstructions, that.returnInstructions) &&
                this.bookingUrls.equals(that.bookingUrls) &&
                this.allowedGeofences.equals(that.allowedGeofences);
    }

    @Override
    public int hashCode() {
        // The booleans are autoboxed into the varargs array, and the field set matches equals
        // exactly, as the hash contract requires.
        return Objects.hash(this.sourceId, this.sourceName, this.externalId,
                this.category, this.name, this.model, this.description,
                this.icon, this.image, this.energyLevelPercent, this.reach, this.fuelType,
                this.maxSpeed, this.plateNumber, this.pricing, this.rentalInstructions,
                this.returnInstructions, this.bookingUrls, this.allowedGeofences,
                this.bookable, this.reserved, this.disabled);
    }

    /**
     * This layout must mirror the Parcel constructor field for field. Strings use the Parcel's
     * null-aware writeString, while nullable numbers, enums, Uris, pricing and the map go through
     * ParcelUtils helpers.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        dest.writeString(this.externalId);
        ParcelUtils.writeEnum(dest, this.category);
        dest.writeString(this.name);
        dest.writeString(this.model);
        dest.writeString(this.description);
        ParcelUtils.writeParcelable(dest, flags, this.icon);
        ParcelUtils.writeParcelable(dest, flags, this.image);
        ParcelUtils.writeNullableInteger(dest, this.energyLevelPercent);
        ParcelUtils.writeNullableInteger(dest, this.reach);
        ParcelUtils.writeEnum(dest, this.fuelType);
        ParcelUtils.writeNullableInteger(dest, this.maxSpeed);
        dest.writeString(this.plateNumber);
        ParcelUtils.writeParcelable(dest, flags, this.pricing);
        dest.writeString(this.rentalInstructions);
        dest.writeString(this.returnInstructions);
        ParcelUtils.writeStringMap(dest, this.bookingUrls);
        dest.writeStringList(this.allowedGeofences);
        dest.writeByte((byte) (this.bookable ? 1 : 0));
        dest.writeByte((byte) (this.reserved ? 1 : 0));
        dest.writeByte((byte) (this.disabled ? 1 : 0));
    }
}
