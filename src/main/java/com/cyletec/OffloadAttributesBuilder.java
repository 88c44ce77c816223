package com.cyletec;

import androidx.annotation.Nullable;

/**
 * Builder class for {@link OffloadAttributes} objects.
 */
public final class OffloadAttributesBuilder {
  public boolean formatSupported;
  public boolean secondaryAttributeA;
  public boolean secondaryAttributeB;
  public int encodingMode;

  /** Constructs a builder for {@link OffloadAttributes} objects. */
  public OffloadAttributesBuilder() {
    encodingMode = 0;
  }

  /** Constructs a builder that leaves every field at its default value. */
  public OffloadAttributesBuilder(int ignored) {}

  /**
   * Creates and returns a new {@link OffloadAttributes} with the information provided to this
   * builder.
   *
   * @return a new {@link OffloadAttributes}, or {@code null} if a secondary attribute is
   *     {@code true} while {@link #formatSupported} is {@code false}
   */
  @Nullable
  public OffloadAttributes build() {
    if (!formatSupported && (secondaryAttributeA || secondaryAttributeB)) {
      Logger2.warn("Secondary offload attribute fields are true but primary"
          + " isFormatSupportedForOffload is false");
      return null;
    }

    return new OffloadAttributes(this);
  }
}
