/*
 * Holds two latitude/longitude corners as four mutable doubles and gives them value semantics.
 * Equality compares all four fields with ==, hashCode mixes the bit patterns of the same four
 * fields, and toString prints corner one, an arrow, then corner two, each through Coordinate.
 */
package com.cyletec;

import java.io.Serializable;

public final class BoundingBox2 implements Serializable {
    public double latitude2;
    public double latitude1;
    public double longitude1;
    public double longitude2;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoundingBox2) {
            BoundingBox2 other = (BoundingBox2) obj;
            if (this.latitude2 == other.latitude2 && this.longitude1 == other.longitude1 && this.latitude1 == other.latitude1 && this.longitude2 == other.longitude2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (((h(latitude2) + 629) * 37 + h(latitude1)) * 37 + h(longitude1)) * 37 +
        // h(longitude2), where h folds a double's 64 bits into an int by XORing the high and low
        // halves; with all four fields 0.0 every h is 0 and the result is 629 * 37 * 37 * 37 =
        // 31,860,737.
        long latitude2Bits = Double.doubleToLongBits(this.latitude2);
        long latitude1Bits = Double.doubleToLongBits(this.latitude1);
        long longitude1Bits = Double.doubleToLongBits(this.longitude1);
        long longitude2Bits = Double.doubleToLongBits(this.longitude2);
        return (int) (longitude2Bits >>> 32 ^ longitude2Bits) + ((int) (longitude1Bits
                ^ longitude1Bits >>> 32) + ((int) (latitude1Bits ^ latitude1Bits >>> 32)
                + ((int) (latitude2Bits ^ latitude2Bits >>> 32) + 629) * 37) * 37) * 37;
    }

    @Override
    public final String toString() {
        // Corner one is (latitude1, longitude1) and corner two is (latitude2, longitude2).
        return new Coordinate(this.latitude1, this.longitude1) + " -> " + new Coordinate(this.latitude2, this.longitude2);
    }
}
