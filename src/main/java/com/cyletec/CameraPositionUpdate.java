/*
 * Holds a requested camera state and turns it into a map-library CameraPosition. When no target
 * was given, it fills in the target of the map's current camera. All fields are final. equals,
 * hashCode and toString cover every field, and the padding array is compared and hashed by content
 * rather than by identity.
 */
package com.cyletec;

import java.util.Arrays;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPositionUpdate implements CameraPositionProvider {
    public final double bearing;
    public final LatLng target;

    public final double centerAltitude;

    public final double tilt;

    public final double roll;

    public final double offsetAngle;

    public final double zoom;
    /**
     * The array reference given to the constructor is stored as is. Later writes to that array
     * change what toCameraPosition passes on and what equals and hashCode see.
     */
    public final double[] padding;

    public CameraPositionUpdate(LatLng target, double bearing, double centerAltitude, double tilt, double roll,
                                double offsetAngle, double zoom, double[] padding) {
        this.bearing = bearing;
        this.target = target;
        this.centerAltitude = centerAltitude;
        this.tilt = tilt;
        this.roll = roll;
        this.offsetAngle = offsetAngle;
        this.zoom = zoom;
        this.padding = padding;
    }

    @Override
    public final CameraPosition toCameraPosition(org.maplibre.android.maps.f externalMapboxState) {
        // Fails fast with a NullPointerException when no map state is supplied, before any field
        // is used.
        externalMapboxState.getClass();
        LatLng latLng = this.target;
        // A null target means the camera should stay where it is, so the target of the
        // CameraPosition returned by externalMapboxState.d.d() is used instead.
        if (latLng == null) {
            CameraPosition d = externalMapboxState.d.d();
            d.getClass();
            latLng = d.target;
        }
        // Only target, zoom, tilt, bearing and padding reach the CameraPosition. centerAltitude,
        // roll and offsetAngle are not passed on here, but they still take part in equals and
        // hashCode.
        return new CameraPosition(latLng, this.zoom, this.tilt, this.bearing, this.padding);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !CameraPositionUpdate.class.equals(obj.getClass())) {
            return false;
        }
        CameraPositionUpdate cameraPositionUpdate = (CameraPositionUpdate) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the doubleToLongBits hashing below, so equal objects always hash alike.
        if (Double.compare(cameraPositionUpdate.bearing, this.bearing) != 0 ||
                Double.compare(cameraPositionUpdate.tilt, this.tilt) != 0 ||
                Double.compare(cameraPositionUpdate.roll, this.roll) != 0 ||
                Double.compare(cameraPositionUpdate.offsetAngle, this.offsetAngle) != 0 ||
                Double.compare(cameraPositionUpdate.zoom, this.zoom) != 0 ||
                Double.compare(cameraPositionUpdate.centerAltitude, this.centerAltitude) != 0) {
            return false;
        }
        LatLng latLng = cameraPositionUpdate.target;
        LatLng latLng2 = this.target;
        // Two null targets count as equal. A null target and a non-null target do not.
        if (latLng2 != null ? !Intrinsics.areEqual(latLng2, latLng) : latLng != null) {
            return false;
        }
        return Arrays.equals(this.padding, cameraPositionUpdate.padding);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier of 31. Each double
        // becomes an int by XOR-ing the high and low halves of its bit pattern, so a bearing of
        // 0.0 contributes 0. A null target also contributes 0.
        long doubleToLongBits = Double.doubleToLongBits(this.bearing);
        int i = (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        LatLng latLng = this.target;
        int hashCode = ((i * 31) + (latLng != null ? latLng.hashCode() : 0)) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.centerAltitude);
        int i2 = (hashCode + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.tilt);
        int i3 = (i2 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        long doubleToLongBits4 = Double.doubleToLongBits(this.roll);
        int i4 = (i3 + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31;
        long doubleToLongBits5 = Double.doubleToLongBits(this.offsetAngle);
        int i5 = (i4 + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31;
        long doubleToLongBits6 = Double.doubleToLongBits(this.zoom);
        return ((i5 + ((int) (doubleToLongBits6 ^ (doubleToLongBits6 >>> 32)))) * 31) + Arrays.hashCode(this.padding);
    }

    @Override
    public final String toString() {
        return "CameraPositionUpdate{bearing=" + this.bearing + ", target=" + this.target + ", centerAltitude=" + this.centerAltitude + ", tilt=" + this.tilt + ", roll=" + this.roll + "" + this.offsetAngle + ", zoom=" + this.zoom + ", padding=" + Arrays.toString(this.padding) + "}";
    }
}
