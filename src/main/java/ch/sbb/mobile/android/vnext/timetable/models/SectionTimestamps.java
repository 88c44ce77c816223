/*
 * Holds the departure and arrival instants of a section as longs plus a cancellation flag, and can
 * be sent through a Parcel. Equality and hashing use only the two instants, so two instances with
 * the same times but different cancellation compare equal.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionTimestamps implements Parcelable {
    public final long departure;
    public final long arrival;
    /**
     * Never null when built by the public constructor, which boxes a primitive. The Parcel round
     * trip writes it as 1 or 2, so it is read back non-null.
     */
    public final Boolean cancellation;

    @Override
    public boolean equals(Object otherObject) {
        // Comparing getClass() rejects subclasses as well as unrelated types.
        if (otherObject == null || !getClass().equals(otherObject.getClass())) {
            return false;
        } else {
            SectionTimestamps otherTimestamps = (SectionTimestamps) otherObject;
            return otherTimestamps.departure == departure
                    && otherTimestamps.arrival == arrival;
        }
    }

    public long getArrival() {
        return arrival;
    }

    public boolean getCancellation() {
        return cancellation;
    }

    public long getDeparture() {
        return departure;
    }

    @Override
    public int hashCode() {
        // XOR of the two Long hashes, which stays consistent with equals because both use the same
        // fields. For example, departure 5 and arrival 5 hash to 5 ^ 5 = 0.
        return Long.valueOf(departure).hashCode() ^ Long.valueOf(arrival).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.departure);
        dest.writeLong(this.arrival);
        // Same three-state byte as elsewhere: null is 0, true is 1, false is 2; the Parcel
        // constructor decodes it after reading the two longs.
        dest.writeByte((byte) (this.cancellation == null ? 0 : this.cancellation ? 1 : 2));
    }

    public SectionTimestamps(long departure, long arrival, boolean cancellation) {
        this.departure = departure;
        this.arrival = arrival;
        this.cancellation = cancellation;
    }

    private SectionTimestamps(Parcel in) {
        this.departure = in.readLong();
        this.arrival = in.readLong();
        byte tmpCancellation = in.readByte();
        this.cancellation = tmpCancellation == 0 ? null : tmpCancellation == 1;
    }

    public static final Creator<SectionTimestamps> CREATOR = new Creator<SectionTimestamps>() {
        @Override
        public SectionTimestamps createFromParcel(Parcel source) {
            return new SectionTimestamps(source);
        }

        @Override
        public SectionTimestamps[] newArray(int size) {
            return new SectionTimestamps[size];
        }
    };
}
