package com.zalririx.sdk.api.domains.pass.generic;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type representing a generic pass whose type is {@code PassType.GENERIC}.</p>
 */
public abstract class GenericPass extends Pass {
  /**
   * Constructs an instance of this class with the specified parameters.
   *
   * @param id The pass identifier
   * @param classLevel The travel class
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * @param displayName A human readable name that describes the pass
   * @param metaId A custom identifier
   * 
   * @return A new instance of this class with activation date set to {@code null}
   */
  public static GenericPass create(TariffId id, ClassLevel classLevel, Instant validityStart,
                                        Instant validityEnd, String displayName, String metaId) {
    // A pass created here has no internal id and no activation time yet. Note that ofInternal
    // takes activated as its last argument, after metaId.
    return ofInternal(null, id, classLevel, validityStart, validityEnd, displayName, metaId, null);
  }

  /**
   * Constructs an instance of this class with all the fields.
   * 
   * @param internalId The internal id of this pass
   * @param id The pass identifier
   * @param classLevel The travel class
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * @param displayName A human readable name that describes the pass
   * @param metaId A custom identifier
   * @param activated The timestamp instant when the pass has been activated
   * 
   * @return an instance with all the fields
   */
  public static GenericPass ofInternal(String internalId,
                                       TariffId id,
                                       ClassLevel classLevel, 
                                       Instant validityStart,
                                       Instant validityEnd,
                                       String displayName,
                                       String metaId, 
                                       Instant activated) {
    // The id must not be null, since its value is read here. The constructor takes activated
    // before displayName and metaId, unlike ofInternal's parameters. displayName and metaId are
    // both Strings, so swapping them would still compile.
    return new GenericPassImpl(internalId, id.value(), PassType.GENERIC, classLevel, validityStart, validityEnd,
            activated, displayName, metaId);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class. 
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<GenericPass> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new GenericPassSerializer.Adapter(gson);
  }

  /**
   * Lets a visitor handle this pass according to its type at runtime.
   * 
   * @param visitor This allows using a visitor pattern to determine the type of pass 
   * @return The output of the visitor operation, triggered with this {@code GenericPass}
   */
  @Override
  public <R> R accept(Visitor<R> visitor) {
    // The overload is chosen at compile time from the static type GenericPass, so Visitor needs a
    // visit(GenericPass) method.
    return visitor.visit(this);
  }

  /**
   * A human readable name that describes the pass.
   * 
   * @return The name provided as {@code String} object
   */
  public abstract String displayName();

  /**
   * A custom identifier.
   * 
   * @return The identifier as {@code String} object
   */
  public abstract String metaId();
}
