/*
 * An immutable value that pairs a journey with an alternative type, a transport group and an
 * optional via point. It is built in one of three ways: by Jackson through the annotated
 * constructor, by the Builder, or from an Android Parcel through CREATOR. writeToParcel and the
 * parcel constructor must handle the fields in the same order: type, group, journey, then the
 * nullable via point. equals and hashCode both cover all four fields, so instances compare by
 * value.
 */
package com.cyletec.model.domain.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.AlternativeType;
import com.cyletec.ParcelUtils;
import com.cyletec.TransportType2;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

@SuppressWarnings({ "initialization", "java:S2160" })
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlternativeJourney implements Parcelable
{
    public static class Builder
    {
        /**
         * Type and group default to UNKNOWN, so a built instance has non-null enums unless a
         * setter is passed null.
         */
        private AlternativeType type = AlternativeType.UNKNOWN;
        private TransportType2 group = TransportType2.UNKNOWN;
        /**
         * The journey can only be set through the Builder constructor, so every Builder carries
         * one from the start.
         */
        private final VibeJourney journey;
        private Poi viaPoi;

        public Builder(final VibeJourney journey)
        {
            this.journey = journey;
        }

        /**
         * Each call creates a new instance from the current settings, so one Builder can produce
         * several instances that differ only in later setter calls.
         */
        public AlternativeJourney build()
        {
            return new AlternativeJourney(type, group, journey, viaPoi);
        }

        public Builder group(final TransportType2 group)
        {
            this.group = group;
            return this;
        }

        public Builder type(final AlternativeType type)
        {
            this.type = type;
            return this;
        }

        public Builder viaPoi(final Poi viaPoi)
        {
            this.viaPoi = viaPoi;
            return this;
        }
    }

    @SuppressWarnings("initialization")
    public static final Parcelable.Creator<AlternativeJourney> CREATOR = new Parcelable.Creator<AlternativeJourney>()
    {
        @Override
        public AlternativeJourney createFromParcel(final Parcel source)
        {
            return new AlternativeJourney(source);
        }

        @Override
        public AlternativeJourney[] newArray(final int size)
        {
            return new AlternativeJourney[size];
        }
    };
    @JsonProperty(value = "type")
    private final AlternativeType type;
    @JsonProperty(value = "group")
    private final TransportType2 group;
    @JsonProperty(value = "journey")
    private final VibeJourney journey;
    // NON_NULL leaves viaPoi out of the JSON when there is no via point.
    @JsonProperty(value = "viaPoi")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private final Poi viaPoi;

    // type, group and journey are declared required in JSON, while viaPoi is optional and stays
    // null when absent.
    @JsonCreator
    public AlternativeJourney(@JsonProperty(value = "type", required = true) final AlternativeType type,
        @JsonProperty(value = "group", required = true) final TransportType2 group,
        @JsonProperty(value = "journey", required = true) final VibeJourney journey,
        @JsonProperty(value = "viaPoi") final Poi viaPoi)
    {
        this.type = type;
        this.group = group;
        this.journey = journey;
        this.viaPoi = viaPoi;
    }

    /**
     * Create a new alternative instance
     *
     * @param in The parcel to read from
     */
    private AlternativeJourney(final Parcel in)
    {
        // The read order must match writeToParcel exactly. viaPoi uses the nullable read because
        // it is the one field that may be null.
        type = ParcelUtils.readEnum(in, AlternativeType.class);
        group = ParcelUtils.readEnum(in, TransportType2.class);
        journey = ParcelUtils.readParcelable(in, VibeJourney.CREATOR);
        viaPoi = ParcelUtils.readNullableParcelable(in, Poi.CREATOR);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(final Object o)
    {
        var equal = this == o;
        if (!equal && o != null && getClass() == o.getClass())
        {
            final var that = (AlternativeJourney) o;
            // type, group and journey are compared with equals directly, so they must be non-null
            // on this instance. Only viaPoi goes through Objects.equals.
            equal = this.type.equals(that.type) && this.group.equals(that.group) && this.journey.equals(
                that.journey) && Objects.equals(this.viaPoi, that.viaPoi);
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.type, this.group, this.journey, this.viaPoi);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        ParcelUtils.writeEnum(dest, this.type);
        ParcelUtils.writeEnum(dest, this.group);
        ParcelUtils.writeParcelable(dest, flags, this.journey);
        // The nullable write pairs with readNullableParcelable in the parcel constructor, so a
        // missing via point round-trips as null.
        ParcelUtils.writeNullableParcelable(dest, flags, this.viaPoi);
    }
}
