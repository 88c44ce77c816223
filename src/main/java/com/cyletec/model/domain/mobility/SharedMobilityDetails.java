/*
 * Bundles a mobility service, one shared vehicle and its pricing into a single value, and any of
 * the three may be null. Jackson fills it through the private no-arg constructor. Parcel support
 * hands each part to that part's own CREATOR and writeToParcel through ParcelUtils, so the order
 * of the three parts must match on both sides.
 */
package com.cyletec.model.domain.mobility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * The sharing mobility details.
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class SharedMobilityDetails implements Parcelable {
    public static final Creator<SharedMobilityDetails> CREATOR = new Creator<SharedMobilityDetails>() {

        @Override
        public SharedMobilityDetails createFromParcel(final Parcel in) {
            return new SharedMobilityDetails(in);
        }

        @Override
        public SharedMobilityDetails[] newArray(final int size) {
            return new SharedMobilityDetails[size];
        }
    };

    @JsonProperty("mobilityService")
    private final MobilityService mobilityService;

    @JsonProperty("sharedVehicle")
    private final SharedVehicle sharedVehicle;

    @JsonProperty("pricing")
    private final Pricing pricing;

    /**
     * Empty constructor needed for json deserialization, everything is final!!!
     */
    private SharedMobilityDetails() {
        // All three parts start null, and Jackson then sets whichever ones appear in the JSON.
        this(null, null, null);
    }

    public SharedMobilityDetails(@Nullable final MobilityService mobilityService,
            @Nullable final SharedVehicle sharedVehicle,
            @Nullable final Pricing pricing) {
        this.mobilityService = mobilityService;
        this.sharedVehicle = sharedVehicle;
        this.pricing = pricing;
    }

    private SharedMobilityDetails(@NonNull final Parcel in) {
        // The reads follow writeToParcel's order of service, vehicle, pricing, because each nested
        // object is read back by the CREATOR passed at that position.
        this.mobilityService = ParcelUtils.readParcelable(in, MobilityService.CREATOR);
        this.sharedVehicle = ParcelUtils.readParcelable(in, SharedVehicle.CREATOR);
        this.pricing = ParcelUtils.readParcelable(in, Pricing.CREATOR);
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

        // Equality is structural: Objects.equals treats two null parts as equal and otherwise
        // defers to the equals of MobilityService, SharedVehicle and Pricing.
        if (!(o instanceof SharedMobilityDetails)) {
            return false;
        }

        final SharedMobilityDetails that = (SharedMobilityDetails) o;
        return Objects.equals(this.mobilityService, that.mobilityService) &&
                Objects.equals(this.sharedVehicle, that.sharedVehicle) &&
                Objects.equals(this.pricing, that.pricing);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so equal details give equal hashes.
        return Objects.hash(this.mobilityService, this.sharedVehicle, this.pricing);
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // Passes flags on to ParcelUtils for each nested object, keeping the same service,
        // vehicle, pricing order as the Parcel constructor.
        ParcelUtils.writeParcelable(dest, flags,
                this.mobilityService);
        ParcelUtils.writeParcelable(dest, flags,
                this.sharedVehicle);
        ParcelUtils.writeParcelable(dest, flags, this.pricing);
    }
}
