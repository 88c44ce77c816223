/*
 * Holds two byte arrays and gives them value semantics: equals, hashCode and toString use array
 * contents rather than array identity. The arrays are stored as given, not copied, so changes a
 * caller makes to them later show through equality and hashing.
 */
package com.cyletec;

import java.util.Arrays;

public final class ExperimentIds extends AbstractExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut before the content comparison.
        if (other == this) {
            return true;
        }
        return (other instanceof AbstractExperimentIds)
                && Arrays.equals(this.clearBlob, other instanceof ExperimentIds ? ((ExperimentIds) other).clearBlob : ((ExperimentIds) other).clearBlob)
                && Arrays.equals(this.encryptedBlob, other instanceof ExperimentIds ? ((ExperimentIds) other).encryptedBlob : ((ExperimentIds) other).encryptedBlob);
    }

    @Override
    public final int hashCode() {
        // Mixes the two content hashes with the constant 1000003: with content hashes a and b the
        // result is ((a ^ 1000003) * 1000003) ^ b, so swapping the two arrays usually changes the
        // hash.
        return (Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003 ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }
}
