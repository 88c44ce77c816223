/*
 * AutoValue value class for a ZVV night supplement pass in PassRest form. It has factories that
 * fix its type and a generated Gson adapter for field-by-field mapping.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.zalririx.sdk.api.domains.user.ClassLevel;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ZvvNightSupplementPassRest extends PassRest {

  /**
   * Used for building a new pass: instanceId and validationTime are left null, so create(t, c, s,
   * e) equals of(null, t, c, s, e, null).
   */
  public static ZvvNightSupplementPassRest create(
      TariffId tariffId, ClassLevel classLevel, Instant startTime, Instant expirationTime) {
    return of(null, tariffId, classLevel, startTime, expirationTime, null);
  }

  public static ZvvNightSupplementPassRest of(
      String instanceId,
      TariffId tariffId,
      ClassLevel classLevel,
      Instant startTime,
      Instant expirationTime,
      Instant validationTime) {
    // The type argument is always ZVV_NIGHT_SUPPLEMENT, so callers of either factory cannot supply
    // a mismatched one.
    return new AutoValue_ZvvNightSupplementPassRest(
        instanceId,
        tariffId,
        PassType.ZVV_NIGHT_SUPPLEMENT,
        classLevel,
        startTime,
        expirationTime,
        validationTime);
  }

  public static TypeAdapter<ZvvNightSupplementPassRest> typeAdapter(Gson gson) {
    return new AutoValue_ZvvNightSupplementPassRest.GsonTypeAdapter(gson);
  }

  @Override
  public <R> R accept(Visitor<R> v) {
    return v.visit(this);
  }
}
