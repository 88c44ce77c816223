package com.zalririx.sdk.api.domains.pass.swisspass;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.Pass;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * <p>Abstract value type representing a Swiss Pass whose type is {@code PassType.SWISS_PASS}.</p>
 */
public abstract class SwissPass extends Pass {
  /**
   * The corresponding {@code String} identifier.
   */
  public static final String SWISS_PASS_TARIFF_ID = "T-CH-swisspass";

  /**
   * Constructs an instance of this class with the specified parameters.
   *
   * @param ckmNumber The CKM number of this pass
   * 
   * @return A new instance of this class with activation date and validity dates set to
   * {@code null} travel class set to {@code SECOND} and a list of 
   * {@code SwissPassTravelcard}s set as empty
   */
  public static SwissPass create(CkmNumber ckmNumber) {
    // Starts in second class, with no validity dates and no activation time.
    // Collections.emptyList() is immutable, so adding to this list fails.
    return ofInternal(null, ckmNumber, Collections.emptyList(), ClassLevel.SECOND, null, null,
                    null);
  }

  /**
   * Constructs an instance of this class with all the fields.
   * 
   * @param internalId The internal id of this pass
   * @param ckmNumber The CKM number of this pass
   * @param travelcards The list of the Swiss Pass travelcards and subscriptions
   * @param level The travel class
   * @param validityStart The starting date where the pass is valid
   * @param validityEnd The date until which the pass is valid
   * @param activated The timestamp instant when the pass has been activated
   * 
   * @return an instance with all the fields
   */
  public static SwissPass ofInternal(String internalId,
                                     CkmNumber ckmNumber,
                                     List<SwissPassTravelcard> travelcards,
                                     ClassLevel level,
                                     Instant validityStart,
                                     Instant validityEnd,
                                     Instant activated) {
    // The tariff id is always SWISS_PASS_TARIFF_ID; there is no id parameter. ckmNumber is not
    // checked for null. The constructor takes validity and activation before ckmNumber and
    // travelcards.
    return new PassImpl(internalId, SWISS_PASS_TARIFF_ID, PassType.SWISS_PASS, level,
            validityStart, validityEnd, activated, ckmNumber, travelcards);
  }

  /**
   * Constructs a TypeAdapter to serialize and de-serialize instances of this class. 
   * 
   * @param gson A reference to a {@link Gson} serialization and de-serialization engine
   */
  public static TypeAdapter<SwissPass> typeAdapter(Gson gson) {
    // travelcards() is annotated with the wire name "subscriptions", not "travelcards".
    return new SwissPassSerializer.Adapter(gson);
  }

  /**
   * Lets a visitor handle this pass according to its type at runtime.
   * 
   * @param visitor This allows using a visitor pattern to determine the type of pass
   * @return The output of the visitor operation, triggered with this {@code SwissPass}
   */
  @Override
  public <R> R accept(Visitor<R> visitor) {
    // The overload is chosen at compile time from the static type SwissPass.
    return visitor.visit(this);
  }

  /**
   * The CKM number of this pass.
   * 
   * @return The CKM number as {@code CkmNumber} object 
   */
  @SerializedName("ckmNumber")
  public abstract CkmNumber ckmNumber();

  /**
   * The list of travelcards or subscriptions associated with this pass.
   * 
   * @return The list of travelcards as {@code List} of {@code SwissPassTravelcard} objects
   */
  @SerializedName("subscriptions")
  public abstract List<SwissPassTravelcard> travelcards();
}
