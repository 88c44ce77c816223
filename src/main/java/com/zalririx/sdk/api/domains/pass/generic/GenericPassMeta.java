package com.zalririx.sdk.api.domains.pass.generic;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Abstract value type for a generic pass whose type is {@code PassType.GENERIC}.</p>
 */
public abstract class GenericPassMeta extends PassMeta {
  /**
   * Constructs an instance of this class with the provided parameters.
   * 
   * @param displayName A human readable name that describes the pass
   * @param id The pass identifier
   * @param hasFirstClass A boolean value which indicates if the pass allows first class
   * @param hasSecondClass A boolean value which indicates if the pass allows second class
   * @param hasValidTo A boolean value which indicates if the pass has an expiration date
   * 
   * @return An instance of this class created with the provided parameters
   */
  public static GenericPassMeta create(String displayName, 
          String id, 
          Boolean hasFirstClass, 
          Boolean hasSecondClass,
          Boolean hasValidTo) {
    // The flags are boxed Booleans and are passed on without checks, so any of them may be null;
    // unboxing them without a check would throw. The id here is a plain String, not a TariffId,
    // and type is always GENERIC.
    return new GenericPassMetaImpl(PassType.GENERIC, displayName, id, hasFirstClass,
            hasSecondClass, hasValidTo);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<GenericPassMeta> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new GenericPassMetaSerializer.Adapter(gson);
  }

  /**
   * A human readable name that describes the pass.
   * 
   * @return The name as {@code String} object
   */
  @SerializedName("displayName")
  public abstract String displayName();

  /**
   * The pass identifier.
   * 
   * @return The identifier as {@code String} object
   */
  @SerializedName("id")
  public abstract String id();

  /**
   * Identifies a pass which allows first class.
   * 
   * @return {@code true} if the pass allows travel in first class
   */
  @SerializedName("hasFirstClass")
  public abstract Boolean hasFirstClass();

  /**
   * Identifies a pass which allows second class.
   * 
   * @return {@code true} if the pass allows travel in second class
   */
  @SerializedName("hasSecondClass")
  public abstract Boolean hasSecondClass();

  /**
   * Identifies a pass where the travel expiration date is known.
   * 
   * @return {@code true} if the pass allows travels until an expiration date
   */
  @SerializedName("hasValidTo")
  public abstract Boolean hasValidTo();
}
