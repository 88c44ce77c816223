/*
 * Holds one station's availability snapshot: three nullable counts, a disabled flag, and two owned
 * lists of tariff categories and vehicles. Jackson fills it through the private no-arg constructor
 * and the annotated fields. Android's Parcel rebuilds it through CREATOR and the private Parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them. equals and
 * hashCode cover the same six fields, so snapshots with equal counts, the same flag and
 * element-wise equal lists compare equal.
 */
package com.cyletec.model.domain.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The status for a specific mobility station.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class MobilityStationStatus implements Parcelable {

    /**
     * Android looks up this public static field by name to unparcel the type, and createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Creator<MobilityStationStatus> CREATOR = new Creator<MobilityStationStatus>() {

        @Override
        public MobilityStationStatus createFromParcel(final Parcel in) {
            return new MobilityStationStatus(in);
        }

        @Override
        public MobilityStationStatus[] newArray(final int size) {
            return new MobilityStationStatus[size];
        }
    };

    /**
     * Never null: it is set here and only ever appended to, so an absent or null source list
     * leaves it empty rather than null.
     */
    @JsonProperty("tariffCategories")
    @NonNull
    private final List<TariffCategory> tariffCategories = new ArrayList<>();

    @JsonProperty("availableVehicles")
    @NonNull
    private final List<SharedVehicle> availableVehicles = new ArrayList<>();

    /**
     * Boxed, so a missing count stays null instead of becoming 0, and a null value is left out
     * when the object is written as JSON.
     */
    @JsonProperty("numVehiclesAvailable")
    private final Integer numVehiclesAvailable;

    @JsonProperty("numSlotsAvailable")
    private final Integer numSlotsAvailable;

    @JsonProperty("numSlotsTotal")
    private final Integer numSlotsTotal;

    /**
     * Read from either the "isDisabled" or the "disabled" JSON key, and written back under
     * "isDisabled"; a missing key leaves it false.
     */
    @JsonProperty("isDisabled")
    @JsonAlias("disabled")
    private final boolean disabled;

    /**
     * Empty constructor needed for json deserialization, everything is final!!!
     */
    private MobilityStationStatus() {
        // Gives Jackson a starting instance with null counts, empty lists and false, and Jackson
        // then sets the annotated fields from the JSON.
        this(null, null, null, null, false, null);
    }

    public MobilityStationStatus(@Nullable final Integer numVehiclesAvailable,
            @Nullable final Integer numSlotsAvailable,
            @Nullable final Integer numSlotsTotal,
            @Nullable final List<TariffCategory> tariffCategories,
            final boolean disabled,
            @Nullable final List<SharedVehicle> availableVehicles) {
        this.numVehiclesAvailable = numVehiclesAvailable;
        this.numSlotsAvailable = numSlotsAvailable;
        this.numSlotsTotal = numSlotsTotal;

        // addAll copies the elements into the object's own list, so later changes to the caller's
        // list do not reach it, and null is treated like an empty list.
        if (tariffCategories != null) {
            this.tariffCategories.addAll(tariffCategories);
        }

        this.disabled = disabled;

        if (availableVehicles != null) {
            this.availableVehicles.addAll(availableVehicles);
        }
    }

    private MobilityStationStatus(@NonNull final Parcel in) {
        this.numVehiclesAvailable = ParcelUtils.readNullableInteger(in);
        this.numSlotsAvailable = ParcelUtils.readNullableInteger(in);
        this.numSlotsTotal = ParcelUtils.readNullableInteger(in);
        // Mirrors the 1/0 byte written in writeToParcel: true is written as 1, and 1 == 1 reads
        // back true.
        this.disabled = in.readByte() == 1;

        // readTypedList appends into the already-empty final lists, so these two reads stay last,
        // after the scalars, just as in writeToParcel.
        in.readTypedList(this.tariffCategories, TariffCategory.CREATOR);
        in.readTypedList(this.availableVehicles, SharedVehicle.CREATOR);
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

        // Comparing getClass means an instance of a subclass is never equal to a plain instance,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final MobilityStationStatus that = (MobilityStationStatus) o;
        return this.disabled == that.disabled &&
                Objects.equals(this.numVehiclesAvailable, that.numVehiclesAvailable) &&
                Objects.equals(this.numSlotsAvailable, that.numSlotsAvailable) &&
                Objects.equals(this.numSlotsTotal, that.numSlotsTotal) &&
                this.tariffCategories.equals(that.tariffCategories) &&
                this.availableVehicles.equals(that.availableVehicles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.numVehiclesAvailable, this.numSlotsAvailable, this.numSlotsTotal,
                this.tariffCategories, this.disabled, this.availableVehicles);
    }

    /**
     * The write order is the parcel layout: counts, flag, tariffs, vehicles. Changing it here
     * without changing the Parcel constructor corrupts every field read after the change.
     */
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        ParcelUtils.writeNullableInteger(dest, this.numVehiclesAvailable);
        ParcelUtils.writeNullableInteger(dest, this.numSlotsAvailable);
        ParcelUtils.writeNullableInteger(dest, this.numSlotsTotal);
        dest.writeByte((byte) (this.disabled ? 1 : 0));
        dest.writeTypedList(this.tariffCategories);
        dest.writeTypedList(this.availableVehicles);
    }
}
