/*
 * Gson adapter that keeps TariffId a plain JSON scalar. Reading passes the element's string form
 * to TariffId.create, and writing serializes value() directly, so a TariffId field round-trips as
 * that single value.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.pass.tariff.TariffId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TariffIdAdapter implements JsonDeserializer<TariffId>, JsonSerializer<TariffId> {

  @Override
  public TariffId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    return TariffId.create(json.getAsString());
  }

  @Override
  public JsonElement serialize(TariffId src, Type typeOfSrc, JsonSerializationContext context) {
    // Whatever Gson makes of value() is emitted, with no wrapping object.
    return context.serialize(src.value());
  }
}
