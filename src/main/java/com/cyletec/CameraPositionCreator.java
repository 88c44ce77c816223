/*
 * Rebuilds a map CameraPosition from a Parcel by reading a double, a LatLng, five more doubles and
 * a counted double array, in that fixed order.
 */
package com.cyletec;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        LatLng latLng;
        parcel.getClass();
        double readDouble = parcel.readDouble();
        // Above API level 33 the class-typed readParcelable overload is used; lower levels use the
        // form that takes only a class loader.
        if (Build.VERSION.SDK_INT > 33) {
            latLng = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader(), LatLng.class);
        } else {
            latLng = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
        }
        double readDouble2 = parcel.readDouble();
        double readDouble3 = parcel.readDouble();
        double readDouble4 = parcel.readDouble();
        double readDouble5 = parcel.readDouble();
        double readDouble6 = parcel.readDouble();
        int readInt = parcel.readInt();
        double[] dArr = null;
        // A count of zero or below leaves the array null, so an empty array and no array read back
        // the same.
        if (readInt > 0) {
            dArr = new double[readInt];
            for (int i = 0; i < readInt; i++) {
                dArr[i] = parcel.readDouble();
            }
        }
        // The values reach the constructor in a different order from the reads: the first double
        // goes fifth and the sixth double goes third.
        return new CameraPosition(latLng, readDouble2, readDouble6, readDouble3, readDouble, readDouble4, readDouble5, dArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }
}
