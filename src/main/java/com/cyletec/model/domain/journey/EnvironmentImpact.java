package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * With NON_DEFAULT, a co2eGrams equal to the no-arg constructor's value (0) is left out of the
 * JSON, and an absent field reads back as 0.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnvironmentImpact implements Parcelable {
    @JsonProperty("co2eGrams")
    private final long co2eGrams;

    /**
     * Constructor used by Jackson.
     */
    @SuppressWarnings("unused")
    private EnvironmentImpact() {
        // Jackson starts from 0 and then sets co2eGrams from JSON if present, even though the
        // field is final.
        this(0);
    }

    /**
     * Constructor for class {@link EnvironmentImpact}.
     *
     * @param co2eGrams the CO2 equivalent in grams
     */
    public EnvironmentImpact(long co2eGrams) {
        this.co2eGrams = co2eGrams;
    }

    /**
     * Parcelable constructor; the marker argument is ignored.
     *
     * @param in parcelable
     * @param marker ignored
     */
    public EnvironmentImpact(final Parcel in, final int marker) {
        this(in);
    }

    /**
     * Parcelable constructor.
     *
     * @param in parcelable
     */
    private EnvironmentImpact(final Parcel in) {
        // Must read exactly the one long that writeToParcel writes.
        co2eGrams = in.readLong();
    }

    /**
     * Returns the CO2 equivalent in grams.
     *
     * @return the CO2 equivalent in grams
     */
    public long getCo2eGrams() {
        return co2eGrams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvironmentImpact)) {
            return false;
        }
        EnvironmentImpact that = (EnvironmentImpact) o;
        // Boxes both sides to Long, so this is true exactly when the two long values match.
        return Long.valueOf(co2eGrams).equals(that.co2eGrams);
    }

    @Override
    public int hashCode() {
        return Objects.hash(co2eGrams);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(co2eGrams);
    }

    public static final Parcelable.Creator<EnvironmentImpact> CREATOR = new Parcelable.Creator<>() {
        @Override
        public EnvironmentImpact createFromParcel(final Parcel in) {
            return new EnvironmentImpact(in);
        }

        @Override
        public EnvironmentImpact[] newArray(final int size) {
            return new EnvironmentImpact[size];
        }
    };
}
