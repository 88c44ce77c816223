/*
 * Weekly opening window of a place, given as a start day as an ISO day number (Monday = 1) with a
 * start time, plus an optional close day and close time. Jackson leaves the null close fields out
 * of the JSON. In the Parcel form, each nullable part carries a presence marker ahead of its
 * value.
 */
package com.cyletec.model.domain.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.ParcelUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenPeriod implements Parcelable {

    /**
     * Open from Monday at midnight, with no close day or close time given.
     */
    public static final OpenPeriod DEFAULT = new OpenPeriod(
            DayOfWeek.MONDAY.getValue(),
            LocalTime.MIDNIGHT,
            null,
            null
    );

    @JsonProperty("openDayOfWeek")
    private final int openDay;

    @JsonProperty("openTime")
    private final LocalTime openTime;

    @JsonProperty("closeDayOfWeek")
    private final Integer closeDay;

    @JsonProperty("closeTime")
    private final LocalTime closeTime;

    public OpenPeriod(int openDay, LocalTime openTime, Integer closeDay, LocalTime closeTime) {
        this.openDay = openDay;
        this.openTime = openTime;
        this.closeDay = closeDay;
        this.closeTime = closeTime;
    }

    /**
     * Gives a no-argument creation the same values as DEFAULT.
     */
    private OpenPeriod() {
        this(
                DayOfWeek.MONDAY.getValue(),
                LocalTime.MIDNIGHT,
                null,
                null
        );
    }

    public OpenPeriod(Parcel in) {
        openDay = in.readInt();
        // Times travel as nanoseconds since midnight; e.g. 09:30 is 9.5 × 3600 s =
        // 34,200,000,000,000 ns.
        openTime = LocalTime.ofNanoOfDay(in.readLong());
        closeDay = ParcelUtils.readNullableInteger(in);
        // A zero byte means writeToParcel saw no close time, so no long follows it in the parcel.
        if (in.readByte() == 0) {
            closeTime = null;
        } else {
            closeTime = LocalTime.ofNanoOfDay(in.readLong());
        }
    }

    public static final Creator<OpenPeriod> CREATOR = new Creator<>() {
        @Override
        public OpenPeriod createFromParcel(Parcel in) {
            return new OpenPeriod(in);
        }

        @Override
        public OpenPeriod[] newArray(int size) {
            return new OpenPeriod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: an OpenPeriod never equals an instance of a subclass.
        if (o == null || getClass() != o.getClass()) return false;
        OpenPeriod that = (OpenPeriod) o;
        // that.openDay is boxed for the call, so this is plain integer equality.
        return Integer.valueOf(openDay).equals(that.openDay) && Objects.equals(openTime,
                that.openTime) && Objects.equals(closeDay, that.closeDay) && Objects.equals(
                closeTime, that.closeTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(openDay, openTime, closeDay, closeTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openDay);
        // openTime must be non-null here, because toNanoOfDay is called on it directly.
        dest.writeLong(openTime.toNanoOfDay());
        ParcelUtils.writeNullableInteger(dest, closeDay);
        if (closeTime == null) {
            dest.writeByte((byte) 0);
        } else {
            // The marker byte 1 tells the reader that a nano-of-day long follows.
            dest.writeByte((byte) 1);
            dest.writeLong(closeTime.toNanoOfDay());
        }
    }
}
