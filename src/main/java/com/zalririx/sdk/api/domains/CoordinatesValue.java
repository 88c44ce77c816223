package com.zalririx.sdk.api.domains;

/**
 * The concrete Coordinates.
 */
final class CoordinatesValue extends Coordinates {

    private final double latitude;
    private final double longitude;

    CoordinatesValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double longitude() {
        return longitude;
    }

    @Override
    public double latitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Coordinates)) {
            return false;
        }
        Coordinates that = (Coordinates) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(that.latitude())
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(that.longitude());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Double.hashCode(latitude);
        h *= 1000003;
        h ^= Double.hashCode(longitude);
        return h;
    }

    @Override
    public String toString() {
        return "Coordinates{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
