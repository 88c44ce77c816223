/*
 * Immutable pair of an EcCurve variant and a salt size, checked for range only in create and
 * compared by value in equals and hashCode.
 */
package com.cyletec;

import java.util.Objects;

public final class AesGcmParameters2 extends q5f {
    public final EcCurve variant;
    public final int saltSize;

    /**
     * The constructor applies no range check; only create does.
     */
    public AesGcmParameters2(EcCurve variant, int saltSize) {
        this.variant = variant;
        this.saltSize = saltSize;
    }

    public static AesGcmParameters2 create(EcCurve variant, int i) {
        // Only salt sizes 8 to 12 bytes inclusive build an instance; anything else goes to
        // Int16Holder.fail and returns null.
        if (i < 8 || i > 12) {
            Int16Holder.fail("Salt size must be between 8 and 12 bytes");
            return null;
        }
        return new AesGcmParameters2(variant, i);
    }

    @Override
    public final boolean isVariantSpecified() {
        // Every variant except EcCurve.l counts as specified.
        return this.variant != EcCurve.l;
    }

    public final boolean equals(Object o) {
        if (o instanceof AesGcmParameters2) {
            AesGcmParameters2 other = (AesGcmParameters2) o;
            if (other.variant == this.variant && other.saltSize == this.saltSize) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashing the class object with both fields keeps equal instances equal in hash while
        // separating this type from others built on the same fields.
        return Objects.hash(AesGcmParameters2.class, this.variant, Integer.valueOf(this.saltSize));
    }

    public final String toString() {
        return "X-AES-GCM Parameters (variant: " + this.variant.b + ", salt_size_bytes: " + this.saltSize + ")";
    }
}
