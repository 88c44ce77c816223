/*
 * Immutable snapshot of device readings: a nullable battery level, battery velocity, a proximity
 * flag, orientation, and RAM and disk usage. It gives value equality over all six fields, a
 * matching hash and a Device{...} text form.
 */
package com.cyletec;

public final class DeviceState extends BaseMarker3 {

    public final Double batteryLevel;

    public final int batteryVelocity;

    public final boolean proximityOn;

    public final int orientation;

    public final long ramUsed;

    public final long diskUsed;

    public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseMarker3) {
            DeviceState other = (DeviceState) obj;
            Double d = this.batteryLevel;
            // A null batteryLevel equals only another null batteryLevel; otherwise Double.equals
            // decides.
            if (d == null) {
                if (other.batteryLevel != null) {
                    return false;
                }
            } else if (!d.equals(other.batteryLevel)) {
                return false;
            }
            return this.batteryVelocity == other.batteryVelocity && this.proximityOn == other.proximityOn && this.orientation == other.orientation && this.ramUsed == other.ramUsed && this.diskUsed == other.diskUsed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double d = this.batteryLevel;
        // Each field is mixed in by XOR and then multiplied by 1000003. A null battery level adds
        // 0, and the boolean adds 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        int hash = (((((d == null ? 0 : d.hashCode()) ^ 1000003) * 1000003 ^ this.batteryVelocity) * 1000003 ^ (this.proximityOn ? 1231 : 1237)) * 1000003 ^ this.orientation) * 1000003;
        long ramUsed = this.ramUsed;
        long diskUsed = this.diskUsed;
        // Each long is folded to an int by XORing its upper and lower 32 bits, as Long.hashCode
        // does, so 0x1_00000002 becomes 3. ramUsed goes in before the final multiply and diskUsed
        // after it.
        return (int) (diskUsed ^ diskUsed >>> 32) ^ (hash ^ (int) (ramUsed ^ ramUsed >>> 32)) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Device{batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", batteryVelocity=");
        sb.append(this.batteryVelocity);
        sb.append(", proximityOn=");
        sb.append(this.proximityOn);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", diskUsed=");
        // The closing brace is handed to StringFormatting together with diskUsed, and that call
        // produces the finished string.
        return StringFormatting.appendValueAndSuffix(this.diskUsed, "}", sb);
    }
}
