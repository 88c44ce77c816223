package com.zalririx.sdk.api.domains.pass;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type for unimplemented versions of the {@link PassInfo} type.</p>
 */
public abstract class UnimplementedPassInfo extends PassInfo {
  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<UnimplementedPassInfo> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new UnimplementedPassInfoSerializer.Adapter(gson);
  }

  /**
   * Returns the type of this value obtained at runtime.
   * 
   * @return Always returns {@code PassType.UNKNOWN}
   */
  @Override
  public PassType type() {
    // Fixed for every subclass, whatever the serialized content was, so callers always get UNKNOWN
    // and never null here.
    return PassType.UNKNOWN;
  }
}
