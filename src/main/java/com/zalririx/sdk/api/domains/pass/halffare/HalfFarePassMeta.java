package com.zalririx.sdk.api.domains.pass.halffare;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type for a half fare pass whose type is {@code PassType.HALF_FARE}.</p>
 */
public abstract class HalfFarePassMeta extends PassMeta {
  /**
   * Construct an instance of this class with {@code PassType.HALF_FARE} as type.
   * 
   * @return An instance of this class created with the type
   */
  public static HalfFarePassMeta create() {
    // Uses the shared PassMetaImpl, which must be assignable to HalfFarePassMeta to compile. The
    // instance carries only the HALF_FARE type.
    return new PassMetaImpl(PassType.HALF_FARE);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<HalfFarePassMeta> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new HalfFarePassMetaSerializer.Adapter(gson);
  }
}
