/*
 * Immutable item for a locomotive at a numbered position within a sector. Its type is always
 * LOCOMOTIVE and its label is the sector. getTimeMillis returns the position widened to long, so
 * TimestampedRecord users receive the position where a time is expected. Equality and hash use
 * only position and sector.
 */
package com.cyletec;

public final class LocomotiveItem extends TimestampedRecord {
    public final String sector;
    public final VehicleType type;
    public final int position;
    public final long itemId;

    public LocomotiveItem(int position, String sector) {
        this.position = position;
        this.sector = sector;
        this.type = VehicleType.LOCOMOTIVE;
        this.itemId = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LocomotiveItem) {
            LocomotiveItem locomotiveItem = (LocomotiveItem) obj;
            // sector must be non-null, because both equals and hashCode call methods on it.
            if (this.position == locomotiveItem.position && this.sector.equals(locomotiveItem.sector)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getTimeMillis() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // E.g. position 2 with sector "A" gives 65 + 2 * 31 = 127.
        return this.sector.hashCode() + (Integer.hashCode(this.position) * 31);
    }

    @Override
    public final String toString() {
        return "LocomotiveItem(position=" + this.position + ", sector=" + this.sector + ")";
    }

    @Override
    public final String getLabel() {
        return this.sector;
    }

    @Override
    public final VehicleType getStatus() {
        return this.type;
    }
}
