/*
 * Parameter value for ChaCha20Poly1305 keys whose only state is a final variant. Equality and
 * hashing compare just that variant, so two instances with the same variant are interchangeable.
 */
package com.cyletec;

import java.util.Objects;

public final class ChaChaPolyParameters extends KeyParameters {
  public final ChaChaVariant variant;

  public ChaChaPolyParameters(ChaChaVariant variant) {
    this.variant = variant;
  }

  @Override
  public boolean hasIdRequirement() {
    // Any variant other than NO_PREFIX requires a key ID.
    return variant != ChaChaVariant.NO_PREFIX;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ChaChaPolyParameters)) {
      return false;
    }
    ChaChaPolyParameters that = (ChaChaPolyParameters) o;
    return that.variant == variant;
  }

  @Override
  public int hashCode() {
    return Objects.hash(ChaChaPolyParameters.class, variant);
  }

  @Override
  public String toString() {
    return "ChaCha20Poly1305 Parameters (variant: " + variant.name + ")";
  }
}
