package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.FrequencyType;
import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Frequency information of a service: a {@link FrequencyType} and an optional frequency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class VibeFrequencyInfo implements Parcelable {
    /**
     * Under class-level NON_EMPTY, a null frequencyType or frequency is omitted from the JSON.
     */
    @JsonProperty("frequencyType")
    private final FrequencyType frequencyType;
    @JsonProperty("frequency")
    private final Integer frequency;

    /**
     * Constructor for class {@link VibeFrequencyInfo}.
     *
     * @param frequencyType the frequency type
     * @param frequency     the frequency, may be {@code null}
     */
    @JsonCreator
    public VibeFrequencyInfo(@JsonProperty(value = "frequencyType", required = true) final FrequencyType frequencyType,
                             @JsonProperty("frequency") final Integer frequency) {
        this.frequencyType = frequencyType;
        this.frequency = frequency;
    }

    /**
     * Parcelable constructor; the marker argument is ignored.
     *
     * @param in parcelable
     * @param marker ignored
     */
    public VibeFrequencyInfo(final Parcel in, final int marker) {
        this(in);
    }

    /**
     * Parcelable constructor.
     *
     * @param in parcelable
     */
    private VibeFrequencyInfo(final Parcel in) {
        // The order (enum, then nullable integer) must match writeToParcel.
        frequencyType = ParcelUtils.readEnum(in, FrequencyType.class);
        frequency = ParcelUtils.readNullableInteger(in);
    }

    /**
     * The frequency; may be {@code null}.
     *
     * @return the frequency
     */
    public Integer getFrequency() {
        return this.frequency;
    }

    /**
     * The frequency type.
     *
     * @return an instance of {@link FrequencyType}
     */
    public FrequencyType getFrequencyType() {
        return frequencyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means a subclass instance never equals this class, even when both
        // fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VibeFrequencyInfo vibeFrequencyInfo = (VibeFrequencyInfo) o;
        // Enums are compared by identity. Objects.equals treats two null frequencies as equal but
        // null and 0 as different.
        return frequencyType == vibeFrequencyInfo.frequencyType && Objects.equals(frequency, vibeFrequencyInfo.frequency);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike.
        return Objects.hash(frequencyType, frequency);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeEnum(dest, frequencyType);
        ParcelUtils.writeNullableInteger(dest, frequency);
    }

    public static final Parcelable.Creator<VibeFrequencyInfo> CREATOR = new Parcelable.Creator<>() {
        @Override
        public VibeFrequencyInfo createFromParcel(final Parcel in) {
            return new VibeFrequencyInfo(in);
        }

        @Override
        public VibeFrequencyInfo[] newArray(final int size) {
            return new VibeFrequencyInfo[size];
        }
    };
}
