/*
 * Immutable pair of longitude and latitude held as BigInteger values, parceled through Java
 * serialization rather than as primitives.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class GeoKoordinatenModel
        implements Parcelable {

    private final BigInteger longitude;
    private final BigInteger latitude;

    public GeoKoordinatenModel(BigInteger longitude, BigInteger latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public BigInteger getLatitude() {
        return latitude;
    }

    public BigInteger getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longitude goes first and latitude second; CREATOR passes the two reads straight into the
        // constructor, whose parameters use the same order.
        dest.writeSerializable(this.longitude);
        dest.writeSerializable(this.latitude);
    }

    public static final Parcelable.Creator<GeoKoordinatenModel> CREATOR = new Parcelable.Creator<GeoKoordinatenModel>() {
        @Override
        public GeoKoordinatenModel createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readSerializable fills
            // longitude; the casts fail if the stored objects are not BigInteger.
            return new GeoKoordinatenModel((BigInteger) source.readSerializable(),
                                           (BigInteger) source.readSerializable());
        }

        @Override
        public GeoKoordinatenModel[] newArray(int size) {
            return new GeoKoordinatenModel[size];
        }
    };
}
