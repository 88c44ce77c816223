/*
 * Immutable value pair of an int group and a nullable Integer data offset. Equality, hashing and
 * the text form all use both fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation {
    public final int group;
    /**
     * May be null. equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) other;
        if (this.group != objectLocation.group) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataOffset, objectLocation.dataOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: group 2 with offset 5 hashes to 2*31+5 = 67; with a null offset it hashes to
        // 62.
        int hashCode = Integer.valueOf(this.group).hashCode() * 31;
        Integer num = this.dataOffset;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Formats as ObjectLocation(group=2, dataOffset=5), and prints null when there is no
        // offset.
        StringBuilder sb = new StringBuilder("ObjectLocation(group=");
        sb.append(this.group);
        sb.append(", dataOffset=");
        sb.append(this.dataOffset);
        sb.append(")");
        return sb.toString();
    }
}
