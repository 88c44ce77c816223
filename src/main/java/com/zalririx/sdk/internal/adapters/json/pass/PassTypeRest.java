/*
 * Wire names for the PassRest "type" field, given as lower-camel strings through SerializedName.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.google.gson.annotations.SerializedName;

public enum PassTypeRest {
  @SerializedName("zones")
  ZONES,
  @SerializedName("tariff")
  TARIFF,
  @SerializedName("zvvNightSupplement")
  ZVV_NIGHT_SUPPLEMENT,
  @SerializedName("vvvCard")
  VVV_CARD,
  @SerializedName("halfFare")
  HALF_FARE,
  @SerializedName("generic")
  GENERIC,
  @SerializedName("swissPass")
  SWISS_PASS,
  /**
   * Has no alias, so only the literal UNKNOWN matches it.
   */
  UNKNOWN;
}
