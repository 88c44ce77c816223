/*
 * Enumerates the kinds of pass, and Gson maps each JSON type string to one constant.
 */
package com.zalririx.sdk.api.domains.pass;

import com.google.gson.annotations.SerializedName;

public enum PassType {
  @SerializedName("zones") ZONES,
  @SerializedName("tariff") TARIFF,
  @SerializedName("zvvNightSupplement") ZVV_NIGHT_SUPPLEMENT,
  @SerializedName("vvvCard") VVV_CARD,
  @SerializedName("halfFare") HALF_FARE,
  @SerializedName("generic") GENERIC,
  @SerializedName("swissPass") SWISS_PASS,
  /**
   * This constant has no JSON name, and the Unimplemented pass info and meta types report it as
   * their type.
   */
  UNKNOWN
}
