/*
 * Check-in state that always reports itself ready. It carries the nearby stations and a flag for
 * an invalid payment method, and equality, hashing and text output all use both fields.
 */
package com.cyletec;

import java.util.List;

public final class ReadyState extends CheckInState {
    public final List nearbyStations;
    public final boolean hasInvalidPaymentMethod;

    public ReadyState(List nearbyStations, boolean hasInvalidPaymentMethod) {
        this.nearbyStations = nearbyStations;
        this.hasInvalidPaymentMethod = hasInvalidPaymentMethod;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReadyState) {
                ReadyState other = (ReadyState) o;
                // nearbyStations must be non-null, because both equals and hashCode call methods
                // on it.
                if (nearbyStations.equals(other.nearbyStations) && hasInvalidPaymentMethod == other.hasInvalidPaymentMethod) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a list whose hash is 7 and a true flag give 7 * 31 + 1231 = 1448, since
        // Boolean.hashCode(true) is 1231.
        int result = nearbyStations.hashCode() * 31;
        return Boolean.hashCode(hasInvalidPaymentMethod) + result;
    }

    @Override
    public final String toString() {
        return "Ready(nearbyStations=" + nearbyStations + ", hasInvalidPaymentMethod=" + hasInvalidPaymentMethod + ")";
    }
}
