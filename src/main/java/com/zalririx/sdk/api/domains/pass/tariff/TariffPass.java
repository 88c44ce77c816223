package com.zalririx.sdk.api.domains.pass.tariff;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * <p>Abstract value type representing a tariff pass whose type is {@code PassType.TARIFF}.</p>
 */
public abstract class TariffPass extends Pass {
  /**
   * Constructs an instance of this class with the specified parameters.
   *
   * @param id The pass identifier
   * @param classLevel The travel class
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * 
   * @return A new instance of this class with activation date set to {@code null}
   */
  public static TariffPass create(TariffId id, ClassLevel classLevel,
                                  Instant validityStart, Instant validityEnd) {
    // A pass created here has no internal id and no activation time yet.
    return ofInternal(null, id, classLevel, validityStart, validityEnd, null);
  }

  /**
   * Constructs an instance of this class with all the fields.
   * 
   * @param internalId The internal id of this pass
   * @param id The pass identifier
   * @param classLevel The travel class
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * @param activated The timestamp instant when the pass has been activated
   * 
   * @return an instance with all the fields
   */
  public static TariffPass ofInternal(String internalId,
                                      TariffId id,
                                      ClassLevel classLevel,
                                      Instant validityStart,
                                      Instant validityEnd,
                                      Instant activated) {
    // Argument order follows the parameters here, with type fixed to TARIFF. The id must not be
    // null, since its value is read here.
    return new TariffPassImpl(internalId, id.value(), PassType.TARIFF, classLevel,
            validityStart, validityEnd, activated);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class. 
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<TariffPass> typeAdapter(Gson gson) {
    // Each call builds a new adapter bound to the Gson instance passed in.
    return new TariffPassSerializer.Adapter(gson);
  }

  /**
   * Lets a visitor handle this pass according to its type at runtime.
   * 
   * @param visitor This allows using a visitor pattern to determine the type of pass
   * @return The output of the visitor operation, triggered with this {@code TariffPass}
   */
  @Override
  public <R> R accept(Visitor<R> visitor) {
    // The overload is chosen at compile time from the static type TariffPass.
    return visitor.visit(this);
  }

}
