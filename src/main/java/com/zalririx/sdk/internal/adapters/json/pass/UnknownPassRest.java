/*
 * Fallback PassRest for type values that have no dedicated class. Its type() is fixed to
 * PassType.UNKNOWN, and accept routes visitors to their UnknownPassRest overload.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.pass.PassType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class UnknownPassRest extends PassRest {

  public static TypeAdapter<UnknownPassRest> typeAdapter(Gson gson) {
    return new AutoValue_UnknownPassRest.GsonTypeAdapter(gson);
  }

  @Override
  public <R> R accept(Visitor<R> v) {
    return v.visit(this);
  }

  @Override
  public PassType type() {
    return PassType.UNKNOWN;
  }
}
