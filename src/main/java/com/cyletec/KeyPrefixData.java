/*
 * Adapts a key prefix source entry into key data, a priority taken from the entry id, and output
 * prefix bytes chosen by its prefix type.
 */
package com.cyletec;

public final class KeyPrefixData extends PlaceUtils {
  public final KeyPrefixSource source;

  public KeyPrefixData(KeyPrefixSource entry) {
    // Reading the ordinal makes construction fail when the entry has no status.
    KeyStatus status = (KeyStatus) entry.status;
    status.ordinal();
    this.source = entry;
  }

  @Override
  public final KeyData getTarget() {
    KeyPrefixSource source = this.source;
    return new KeyDataImpl((String) source.typeUrl,
        (OutputPrefixType) source.prefixType);
  }

  @Override
  public final Integer getPriority() {
    return (Integer) source.id;
  }

  /**
   * RAW gives an empty prefix, TINK a compressed prefix of the id, and LEGACY or CRUNCHY an
   * uncompressed one; any other type logs a warning and returns null.
   */
  public final PrefixBytes getOutputPrefixBytes() {
    OutputPrefixType type = (OutputPrefixType) source.prefixType;
    Integer id = (Integer) source.id;
    if (type.equals(OutputPrefixType.RAW)) {
      return PrefixBytes.of(new byte[0]);
    }
    if (type.equals(OutputPrefixType.TINK)) {
      return ByteStrings.compressedPrefix(id);
    } else if (type.equals(OutputPrefixType.LEGACY) || type.equals(OutputPrefixType.CRUNCHY)) {
      return ByteStrings.uncompressedPrefix(id);
    } else {
      Int16Holder.warn("Unknown output prefix type");
      return null;
    }
  }
}
