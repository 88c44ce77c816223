package com.zalririx.sdk.api.domains.pass.tariff;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type for a tariff pass whose type is {@code PassType.TARIFF}.</p>
 */
public abstract class TariffPassMeta extends PassMeta {
  /**
   * Construct an instance of this class with {@code PassType.TARIFF} as type.
   * 
   * @return An instance of this class created with the type
   */
  public static TariffPassMeta create() {
    // Carries only the TARIFF type, but uses its own TariffPassMetaImpl rather than the shared
    // PassMetaImpl used for half fare.
    return new TariffPassMetaImpl(PassType.TARIFF);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<TariffPassMeta> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new TariffPassMetaSerializer.Adapter(gson);
  }
}
