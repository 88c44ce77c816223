/*
 * Key parameters for a KMS-backed AEAD, made of a key URI and a variant, with equality, hashing
 * and text all built from both.
 */
package com.cyletec;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends KeyParameters {
    public final String keyUri;
    public final EcCurve variant;

    // Construct a Legacy Kms Aead parameter object.
    public LegacyKmsAeadParameters(String keyUri, EcCurve variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only the NO_PREFIX variant yields false; each other variant requires an ID.
        return variant != EcCurve.NO_PREFIX;
    }

    /**
     * Checks equality between keyUri and variant instances
     */
    @Override
    public final boolean equals(Object object) {
        if (object instanceof LegacyKmsAeadParameters) {
            LegacyKmsAeadParameters that = (LegacyKmsAeadParameters) object;
            // keyUri compares by value and variant by identity.
            return that.keyUri.equals(keyUri) && that.variant == variant;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing in the class object keeps the hash consistent with equals while making it differ
        // from a bare hash of the two fields.
        return Objects.hash(LegacyKmsAeadParameters.class, keyUri, variant);
    }

    @Override
    public final String toString() {
        return "LegacyKmsAead Parameters (keyUri: " + keyUri + ", variant: " + variant + ")";
    }
}
