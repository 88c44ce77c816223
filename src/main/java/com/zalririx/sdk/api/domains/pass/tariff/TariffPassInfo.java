package com.zalririx.sdk.api.domains.pass.tariff;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Abstract value type with information about a tariff pass whose type is 
 * {@code PassType.TARIFF}.</p>
 */
public abstract class TariffPassInfo extends PassInfo {
  /**
   * Constructs an instance of this class with the provided identifier, a human readable name and
   * the travel class.
   * 
   * @param id The pass identifier
   * @param tariffName A human readable name which represents this instance
   * @param classLevel The travel class
   * 
   * @return An instance of this class created with the provided parameters
   */
  public static TariffPassInfo create(TariffId id, String tariffName, ClassLevel classLevel) {
    // Internal id is null and type is always TARIFF. The constructor takes classLevel before the
    // id value, the reverse of this method's order. The id must not be null.
    return new TariffPassInfoImpl(null, PassType.TARIFF, classLevel, id.value(), tariffName);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<TariffPassInfo> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new TariffPassInfoSerializer.Adapter(gson);
  }

  /**
   * The human readable string which describes the pass.
   * 
   * @return An instance of {@code String} which contains the tariff name
   */
  @SerializedName("tariffName")
  public abstract String tariffName();
}
