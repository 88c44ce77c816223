/*
 * Reports whether a property bit is set, taking the bit position from the inherited leadingSpace
 * field.
 */
package com.cyletec;

public final class BitFlagSet extends SpacingSpec {
    public BitFlagSet(int val, int leadingSpace, int trailingSpace, byte classUserId) {
        super(val, leadingSpace, trailingSpace, classUserId);
    }

    public Boolean isBitSet(int property) {
        return (property & (1 << this.leadingSpace)) != 0;
    }
}
