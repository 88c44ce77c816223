package com.zalririx.sdk.api.domains.pass.halffare;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type with information about a half fare pass whose type is 
 * {@code PassType.HALF_FARE}.</p>
 */
public abstract class HalfFarePassInfo extends PassInfo {
  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<HalfFarePassInfo> typeAdapter(Gson gson) {
    // This type declares no factory, so instances come from this adapter or a subclass.
    return new HalfFarePassInfoSerializer.Adapter(gson);
  }
}
