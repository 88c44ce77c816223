/*
 * Holds the settings for AES-GCM: a key size in bytes and an output prefix variant, with a fixed
 * 12-byte IV and 16-byte tag. hasOutputPrefix is true for every variant except NO_PREFIX_3.
 */
package com.cyletec;

import java.util.Objects;

/**
 * AES GCM Parameters
 */
public final class AesGcmParameters extends CipherParameters {
  // The size in bytes of the per-message IV
  private static final int IV_SIZE_BYTES = 12;
  private static final int TAG_SIZE_BYTES = 16;

  public final int keySizeBytes;
  public final OutputPrefixType3 variant;

  public AesGcmParameters(int keySizeBytes, OutputPrefixType3 variant) {
    this.keySizeBytes = keySizeBytes;
    this.variant = variant;
  }

  @Override
  public boolean hasOutputPrefix() {
    return this.variant != OutputPrefixType3.NO_PREFIX_3;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof AesGcmParameters
        && ((AesGcmParameters) obj).keySizeBytes == keySizeBytes
        && ((AesGcmParameters) obj).variant == variant;
  }

  @Override
  public int hashCode() {
    // The class object and both size constants are the same for every instance, so hashing them
    // keeps hashCode consistent with equals, which compares only key size and variant.
    return Objects.hash(
        AesGcmParameters.class, keySizeBytes, IV_SIZE_BYTES, TAG_SIZE_BYTES, variant);
  }

  @Override
  public String toString() {
    return "AesGcm Parameters (variant: "
        + variant
        + ", "
        + IV_SIZE_BYTES
        + "-byte IV, "
        + TAG_SIZE_BYTES
        + "-byte tag, and "
        + keySizeBytes
        + "-byte key)";
  }
}
