package com.cyletec.model.domain.journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.cyletec.TimeKind;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.time.ZoneId;
import java.util.Objects;

/**
 * Abstract type for scheduling information in a journey (either {@link VibeTimestampScheduling},
 * {@link VibeTimeWindowScheduling} or {@link VibeLocalTimeScheduling}).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", include = JsonTypeInfo.As.EXISTING_PROPERTY)
@JsonSubTypes({
    // The "type" value selects the subclass when reading. With EXISTING_PROPERTY, no separate type
    // id is written, so the type field itself carries the subtype on output.
    @JsonSubTypes.Type(VibeTimestampScheduling.class),
    @JsonSubTypes.Type(VibeTimeWindowScheduling.class),
    @JsonSubTypes.Type(VibeLocalTimeScheduling.class) })
public abstract class Scheduling implements Parcelable {
    @JsonProperty("type")
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    private final TimeKind type;

    @JsonProperty("timezone")
    private final ZoneId timezone;

    /**
     * Constructor for class {@link Scheduling}.
     *
     * @param type type of scheduling information
     * @param timezone the time zone
     */
    public Scheduling(final TimeKind type, final ZoneId timezone) {
        this.type = type;
        this.timezone = timezone;
    }

    /**
     * Parcelable constructor.
     *
     * @param in parcelable
     */
    public Scheduling(final Parcel in) {
        type = ParcelUtils.readEnum(in, TimeKind.class);
        // The timezone travels as its id string and is rebuilt with ZoneId.of. A null string
        // throws NullPointerException, so writeToParcel must have had a non-null timezone.
        timezone = ZoneId.of(Objects.requireNonNull(in.readString()));
    }

    /**
     * Getter for the type field.
     *
     * @return the type of scheduling information
     */
    public TimeKind getType() {
        return this.type;
    }

    /**
     * Getter for the timezone field.
     *
     * @return the time zone
     */
    public ZoneId getTimezone() {
        return this.timezone;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scheduling)) {
            return false;
        }
        Scheduling that = (Scheduling) other;
        // Only type and timezone are compared. With instanceof, instances of different subclasses
        // can be equal unless a subclass overrides this.
        return type == that.type && timezone.equals(that.timezone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, timezone);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ParcelUtils.writeEnum(dest, type);
        // The order (enum, then zone id) must match the Parcel constructor.
        dest.writeString(timezone.getId());
    }
}
