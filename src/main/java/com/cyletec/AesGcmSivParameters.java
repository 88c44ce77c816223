/*
 * Immutable value describing an AES-GCM-SIV setup by key size in bytes and output variant;
 * equality and hashing use exactly those two fields, so equal parameter objects are
 * interchangeable as map keys.
 */
package com.cyletec;

import java.util.Objects;

public final class AesGcmSivParameters extends AbstractParameters {
    public AesGcmSivParameters(int keySizeBytes, AesGcmSivVariant variant) {
      super();
      this.keySizeBytes=keySizeBytes;
      this.variant=variant;
    }

    @Override
    public final boolean hasIdRequirement() {
      // Only NO_PREFIX goes without an id; any other variant, a null one included, makes this
      // return true.
      return variant!=AesGcmSivVariant.NO_PREFIX;
    }

    @Override
    public final String toString() {
      return "AesGcmSiv Parameters (variant: " + variant + ", " + keySizeBytes + "-byte key)";
    }

    @Override
    public final boolean equals(Object other) {
      if(!(other instanceof AesGcmSivParameters)) {
        return false;
      } else {
        AesGcmSivParameters that = (AesGcmSivParameters)other;
        return that.keySizeBytes==keySizeBytes&&that.variant==variant;
      }
    }

    @Override
    public final int hashCode() {
      return Objects.hash(AesGcmSivParameters.class, keySizeBytes, variant);
    }

    public final int keySizeBytes;
    public final AesGcmSivVariant variant;
}
