/*
 * Wraps a KeySerialization and derives from its output prefix type the prefix bytes for output,
 * along with its id requirement and a variant built from type id and prefix type.
 */
package com.cyletec;

public final class OutputPrefixProvider extends PlaceListUtils {
  /** Reads the material type, so a serialization without one fails right away. */
  public static void validate(KeySerialization params) {
    params.materialType.ordinal();
  }

  public final KeySerialization params;

  public OutputPrefixProvider(KeySerialization params) {
    validate(params);
    this.params = params;
  }

  @Override
  public final Integer getIdRequirement() {
    return params.idRequirement;
  }

  @Override
  public final KeyParameters getVariant() {
    return new SerializedParameters(params.typeId, params.outputPrefixType);
  }

  public final ByteArrayValue getOutputPrefix() {
    KeySerialization params = this.params;
    PrefixType prefixType = params.outputPrefixType;
    Integer idRequirement = params.idRequirement;
    // RAW yields an empty prefix, TINK and the two legacy types build one from the id requirement,
    // and any other type raises an error.
    if (prefixType.equals(PrefixType.RAW)) {
      return ByteArrayValue.of(new byte[0]);
    }
    if (prefixType.equals(PrefixType.TINK)) {
      return OutputPrefixes.forTink(idRequirement);
    }
    if (prefixType.equals(PrefixType.LEGACY) || prefixType.equals(PrefixType.CRUNCHY)) {
      return OutputPrefixes.forLegacy(idRequirement);
    }
    Failures.raise("Unknown output prefix type");
    return null;
  }
}
