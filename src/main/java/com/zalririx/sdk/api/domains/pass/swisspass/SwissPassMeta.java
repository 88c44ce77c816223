package com.zalririx.sdk.api.domains.pass.swisspass;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type for a Swiss Pass whose type is {@code PassType.SWISS_PASS}.</p>
 */
public abstract class SwissPassMeta extends PassMeta {
  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<SwissPassMeta> typeAdapter(Gson gson) {
    // Adds no fields or factory beyond this adapter.
    return new SwissPassMetaSerializer.Adapter(gson);
  }
}
