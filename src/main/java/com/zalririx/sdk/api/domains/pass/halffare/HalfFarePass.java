package com.zalririx.sdk.api.domains.pass.halffare;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type representing a half fare pass whose type is {@code PassType.HALF_FARE}.</p>
 */
public abstract class HalfFarePass extends Pass {
  /**
   * Constructs an instance of this class with the specified parameters.
   *
   * @param id The pass identifier
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * 
   * @return A new instance of this class with activation date set to {@code null} and travel class
   * set to {@code FIRST}
   */
  public static HalfFarePass create(TariffId id, Instant validityStart, Instant validityEnd) {
    // Defaults to first class with no activation time. Note that ofInternal puts activated before
    // classLevel, unlike the generic and tariff passes.
    return ofInternal(null, id, validityStart, validityEnd, null, ClassLevel.FIRST);
  }

  /**
   * Constructs an instance of this class with all the fields.
   * 
   * @param internalId The internal id of this pass
   * @param id The pass identifier
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * @param activated The timestamp instant when the pass has been activated
   * @param classLevel The travel class
   * 
   * @return an instance with all the fields
   */
  public static HalfFarePass ofInternal(String internalId,
                                        TariffId id,
                                        Instant validityStart,
                                        Instant validityEnd,
                                        Instant activated,
                                        ClassLevel classLevel) {
    // The constructor moves classLevel ahead of the validity dates, so argument order differs from
    // this method's parameters. The id must not be null, since its value is read here.
    return new HalfFarePassImpl(internalId, id.value(), PassType.HALF_FARE, classLevel,
                    validityStart, validityEnd, activated);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class.
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<HalfFarePass> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new HalfFarePassSerializer.Adapter(gson);
  }

  /**
   * Lets a visitor handle this pass according to its type at runtime.
   * 
   * @param visitor This allows using a visitor pattern to determine the type of pass
   * @return The output of the visitor operation, triggered with this {@code HalfFarePass}
   */
  @Override
  public <R> R accept(Visitor<R> visitor) {
    // The overload is chosen at compile time from the static type HalfFarePass.
    return visitor.visit(this);
  }
}
