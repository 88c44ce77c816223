package com.zalririx.sdk.api.domains.pass.generic;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Abstract value type with information about a generic pass whose type is 
 * {@code PassType.GENERIC}.</p>
 */
public abstract class GenericPassInfo extends PassInfo {
  /**
   * Constructs an instance of this class with the provided identifiers, a human readable name and
   * the travel class.
   * 
   * @param id The pass identifier
   * @param classLevel The travel class
   * @param displayName A human readable name which represents this instance
   * @param metaId A custom identifier
   * 
   * @return An instance of this class created with the provided parameters
   */
  public static GenericPassInfo create(TariffId id, ClassLevel classLevel, String displayName, 
          String metaId) {
    // Internal id is null and type is always GENERIC. The constructor takes classLevel before the
    // id value, the reverse of this method's order. The id must not be null.
    return new GenericPassInfoImpl(null, PassType.GENERIC, classLevel, id.value(), displayName, 
            metaId);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<GenericPassInfo> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new GenericPassInfoSerializer.Adapter(gson);
  }

  /**
   * A human readable name that describes the pass.
   * 
   * @return The name as {@code String} object
   */
  @SerializedName("displayName")
  public abstract String displayName();

  /**
   * A custom identifier.
   * 
   * @return The identifier as {@code String} object
   */
  @SerializedName("metaId")
  public abstract String metaId();
}
