package com.zalririx.sdk.api.domains.pass.swisspass;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Abstract value type with information about a Swiss Pass whose type is 
 * {@code PassType.SWISS_PASS}.</p>
 */
public abstract class SwissPassInfo extends PassInfo {
  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<SwissPassInfo> typeAdapter(Gson gson) {
    // Declares only ckmNumber and no factory, so instances come from this adapter or a subclass.
    return new SwissPassInfoSerializer.Adapter(gson);
  }
  
  /**
   * The CKM number of this pass.
   * 
   * @return The CKM number as {@code CkmNumber} object
   */
  @SerializedName("ckmNumber")
  public abstract CkmNumber ckmNumber();
}
