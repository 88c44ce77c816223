/*
 * Describes a fare as optional amounts, each paired with a duration or distance unit enum, plus a
 * cap, an estimate and a currency string. Every field is nullable and final. Jackson fills
 * instances through the private no-arg constructor, code builds them through the public
 * constructor, and Parcel round-trips them through writeToParcel and the private Parcel
 * constructor in one fixed field order. Instances sit inside SharedVehicle and
 * SharedMobilityDetails, whose equals and hashCode delegate to this class's.
 */
package com.cyletec.model.domain.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.DistanceUnit;
import com.cyletec.DurationUnit;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Pricing implements Parcelable {

    /**
     * Required by Android's Parcelable contract; nested readers such as SharedVehicle and
     * SharedMobilityDetails pass it to rebuild a Pricing.
     */
    public static final Creator<Pricing> CREATOR = new Creator<Pricing>() {
        @Override
        public Pricing createFromParcel(final Parcel in) {
            return new Pricing(in);
        }

        @Override
        public Pricing[] newArray(final int size) {
            return new Pricing[size];
        }
    };

    /**
     * Double rather than double, so an absent value stays null instead of becoming 0.0 and is left
     * out of serialised JSON.
     */
    @JsonProperty("startPrice")
    private final Double startPrice;

    @JsonProperty("startIncludedDuration")
    private final Double startIncludedDuration;

    /**
     * The unit for startIncludedDuration. The two are stored, compared and parcelled as separate
     * fields, so either can be null while the other is set.
     */
    @JsonProperty("startIncludedDurationUnit")
    private final DurationUnit startIncludedDurationUnit;

    @JsonProperty("startIncludedDistance")
    private final Double startIncludedDistance;

    @JsonProperty("startIncludedDistanceUnit")
    private final DistanceUnit startIncludedDistanceUnit;

    @JsonProperty("pricePerDuration")
    private final Double pricePerDuration;

    @JsonProperty("pricePerDurationUnit")
    private final DurationUnit pricePerDurationUnit;

    @JsonProperty("pricePerDistance")
    private final Double pricePerDistance;

    @JsonProperty("pricePerDistanceUnit")
    private final DistanceUnit pricePerDistanceUnit;

    @JsonProperty("maxDuration")
    private final Double maxDuration;

    @JsonProperty("maxDurationUnit")
    private final DurationUnit maxDurationUnit;

    @JsonProperty("maxPrice")
    private final Double maxPrice;

    @JsonProperty("estimatedPrice")
    private final Double estimatedPrice;

    /**
     * A plain string with no validation here; null is allowed and survives both JSON and the
     * parcel.
     */
    @JsonProperty("currency")
    private final String currency;

    /**
     * Empty constructor needed for json deserialization, everything is final!!!
     */
    private Pricing() {
        // Fourteen nulls, one for each constructor parameter, so every field starts null until
        // Jackson sets it from the JSON.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores every argument unchanged, with no checks or defaults, so an amount may be set without
     * its unit or the other way round.
     */
    public Pricing(@Nullable final Double startPrice,
            @Nullable final Double startIncludedDuration,
            @Nullable final DurationUnit startIncludedDurationUnit,
            @Nullable final Double startIncludedDistance,
            @Nullable final DistanceUnit startIncludedDistanceUnit,
            @Nullable final Double pricePerDuration,
            @Nullable final DurationUnit pricePerDurationUnit,
            @Nullable final Double pricePerDistance,
            @Nullable final DistanceUnit pricePerDistanceUnit,
            @Nullable final Double maxDuration,
            @Nullable final DurationUnit maxDurationUnit,
            @Nullable final Double maxPrice,
            @Nullable final Double estimatedPrice,
            @Nullable final String currency) {

        this.startPrice = startPrice;
        this.startIncludedDuration = startIncludedDuration;
        this.startIncludedDurationUnit = startIncludedDurationUnit;
        this.startIncludedDistance = startIncludedDistance;
        this.startIncludedDistanceUnit = startIncludedDistanceUnit;
        this.pricePerDuration = pricePerDuration;
        this.pricePerDurationUnit = pricePerDurationUnit;
        this.pricePerDistance = pricePerDistance;
        this.pricePerDistanceUnit = pricePerDistanceUnit;
        this.maxDuration = maxDuration;
        this.maxDurationUnit = maxDurationUnit;
        this.maxPrice = maxPrice;
        this.estimatedPrice = estimatedPrice;
        this.currency = currency;
    }

    private Pricing(@NonNull final Parcel in) {

        // These reads mirror writeToParcel one for one: each amount then its unit, then maxPrice,
        // estimatedPrice and currency. Adding a field to one method but not the other shifts every
        // later read.
        this.startPrice = ParcelUtils.readNullableDouble(in);
        this.startIncludedDuration = ParcelUtils.readNullableDouble(in);
        this.startIncludedDurationUnit = ParcelUtils.readEnum(in,
                DurationUnit.class);
        this.startIncludedDistance = ParcelUtils.readNullableDouble(in);
        this.startIncludedDistanceUnit = ParcelUtils.readEnum(in,
                DistanceUnit.class);
        this.pricePerDuration = ParcelUtils.readNullableDouble(in);
        this.pricePerDurationUnit = ParcelUtils.readEnum(in,
                DurationUnit.class);
        this.pricePerDistance = ParcelUtils.readNullableDouble(in);
        this.pricePerDistanceUnit = ParcelUtils.readEnum(in,
                DistanceUnit.class);
        this.maxDuration = ParcelUtils.readNullableDouble(in);
        this.maxDurationUnit = ParcelUtils.readEnum(in,
                DurationUnit.class);
        this.maxPrice = ParcelUtils.readNullableDouble(in);
        this.estimatedPrice = ParcelUtils.readNullableDouble(in);
        // Parcel.readString returns null when writeString was given null, so a missing currency
        // survives the round trip.
        this.currency = in.readString();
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

        // Uses instanceof rather than getClass, so an instance of a subclass with equal fields
        // compares equal to a Pricing.
        if (!(o instanceof Pricing)) {
            return false;
        }

        final Pricing pricing = (Pricing) o;
        // Objects.equals on Double uses Double.equals, which treats NaN as equal to NaN but 0.0
        // and -0.0 as different. For example, startPrice 0.0 against -0.0 makes two otherwise
        // identical prices unequal. The units are enums, so == is enough for them.
        return Objects.equals(this.startPrice, pricing.startPrice) &&
                Objects.equals(this.startIncludedDuration, pricing.startIncludedDuration) &&
                this.startIncludedDurationUnit == pricing.startIncludedDurationUnit &&
                Objects.equals(this.startIncludedDistance, pricing.startIncludedDistance) &&
                this.startIncludedDistanceUnit == pricing.startIncludedDistanceUnit &&
                Objects.equals(this.pricePerDuration, pricing.pricePerDuration) &&
                this.pricePerDurationUnit == pricing.pricePerDurationUnit &&
                Objects.equals(this.pricePerDistance, pricing.pricePerDistance) &&
                this.pricePerDistanceUnit == pricing.pricePerDistanceUnit &&
                Objects.equals(this.maxDuration, pricing.maxDuration) &&
                this.maxDurationUnit == pricing.maxDurationUnit &&
                Objects.equals(this.maxPrice, pricing.maxPrice) &&
                Objects.equals(this.estimatedPrice, pricing.estimatedPrice) &&
                Objects.equals(this.currency, pricing.currency);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal prices always give equal
        // hashes.
        return Objects.hash(this.startPrice, this.startIncludedDuration, this.startIncludedDurationUnit,
                this.startIncludedDistance, this.startIncludedDistanceUnit, this.pricePerDuration,
                this.pricePerDurationUnit, this.pricePerDistance, this.pricePerDistanceUnit, this.maxDuration,
                this.maxDurationUnit, this.maxPrice, this.estimatedPrice, this.currency);
    }

    /**
     * The field order here defines the parcel layout and must match the Parcel constructor
     * exactly. Swapping two adjacent Double writes would swap those two values on read, because
     * both are read with the same helper and nothing marks which is which.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        ParcelUtils.writeNullableDouble(dest,
                this.startPrice);
        ParcelUtils.writeNullableDouble(dest,
                this.startIncludedDuration);
        ParcelUtils.writeEnum(dest,
                this.startIncludedDurationUnit);
        ParcelUtils.writeNullableDouble(dest,
                this.startIncludedDistance);
        ParcelUtils.writeEnum(dest,
                this.startIncludedDistanceUnit);
        ParcelUtils.writeNullableDouble(dest,
                this.pricePerDuration);
        ParcelUtils.writeEnum(dest,
                this.pricePerDurationUnit);
        ParcelUtils.writeNullableDouble(dest,
                this.pricePerDistance);
        ParcelUtils.writeEnum(dest,
                this.pricePerDistanceUnit);
        ParcelUtils.writeNullableDouble(dest,
                this.maxDuration);
        ParcelUtils.writeEnum(dest,
                this.maxDurationUnit);
        ParcelUtils.writeNullableDouble(dest,
                this.maxPrice);
        ParcelUtils.writeNullableDouble(dest,
                this.estimatedPrice);
        dest.writeString(this.currency);
    }
}
