package com.cyletec;

/**
 * A leg without a ride card (JourneyRouteMapper): only whether it lies in the past.
 */
public final class PlainLeg implements LegDetails {
    public final boolean past;

    public PlainLeg(boolean past) {
        this.past = past;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlainLeg) && this.past == ((PlainLeg) obj).past;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.past);
    }

    @Override
    public final String toString() {
        return "PlainLeg(past=" + this.past + ")";
    }
}
