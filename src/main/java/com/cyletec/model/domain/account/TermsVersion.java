/*
 * Two-part major.minor version for terms, ordered by major first. JSON reads it with parse and
 * writes it with toString, so "2.1" round-trips. Parcels carry the two ints in a fixed order.
 */
package com.cyletec.model.domain.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.Logger2;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

public class TermsVersion implements Comparable<TermsVersion>, Parcelable {
    public static final Creator<TermsVersion> CREATOR = new Creator<>() {

        @Override public TermsVersion createFromParcel(Parcel source) {
            return new TermsVersion(source);
        }

        @Override public TermsVersion[] newArray(int size) {
            return new TermsVersion[size];
        }
    };

    private final int major;

    private final int minor;

    public TermsVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads major then minor, matching writeToParcel.
     */
    private TermsVersion(Parcel source) {
        this.major = source.readInt();
        this.minor = source.readInt();
    }

    /**
     * Splits on a literal dot, so "2.1" gives major 2 and minor 1. Input that does not split into
     * exactly two parts, such as "2", "1.2.3" or "1." (split drops the trailing empty part), is
     * logged and returns null. Non-numeric parts throw NumberFormatException, and a null string
     * throws NullPointerException.
     */
    @JsonCreator
    public static TermsVersion parse(final String version) {
        final String[] splitVersion = version.split("\\.");
        TermsVersion parsedVersion = null;
        if (splitVersion.length == 2) {
            final int parsedMajor = Integer.parseInt(splitVersion[0]);
            final int parsedMinor = Integer.parseInt(splitVersion[1]);
            parsedVersion = new TermsVersion(parsedMajor, parsedMinor);
        } else {
            Logger2.i(new StringBuilder()
                .append("Incorrectly formatted terms version string: ")
                .append(version)
                .toString());
        }
        return parsedVersion;
    }

    /**
     * Compares major, then minor only when the majors match: 1.9 against 2.0 is negative, and 2.3
     * against 2.1 is positive. Integer.compare avoids subtraction overflow.
     */
    @Override public int compareTo(TermsVersion o) {
        int ret = 0;
        if (this.major == o.major) {
            if (this.minor != o.minor) {
                ret = Integer.compare(this.minor, o.minor);
            }
        } else {
            ret = Integer.compare(this.major, o.major);
        }
        return ret;
    }

    public int getMajor() {
        return major;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Equal exactly when compareTo returns zero.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TermsVersion that = (TermsVersion) o;
        return major == that.major && minor == that.minor;
    }

    @Override public int hashCode() {
        return Objects.hash(major, minor);
    }

    /**
     * Doubles as the JSON value, producing the "major.minor" form that parse accepts.
     */
    @JsonValue
    @Override public String toString() {
        return new StringBuilder()
            .append(this.major)
            .append(".")
            .append(this.minor)
            .toString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
    }
}
