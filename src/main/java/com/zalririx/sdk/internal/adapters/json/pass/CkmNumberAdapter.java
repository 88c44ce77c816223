/*
 * Gson adapter that maps CkmNumber to and from a bare JSON value. Reading passes the element's
 * string form to CkmNumber.create, and writing emits whatever value() returns, so the field never
 * appears as a nested object.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.pass.swisspass.CkmNumber;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class CkmNumberAdapter implements JsonDeserializer<CkmNumber>, JsonSerializer<CkmNumber> {

  @Override
  public CkmNumber deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    return CkmNumber.create(json.getAsString());
  }

  @Override
  public JsonElement serialize(CkmNumber src, Type typeOfSrc, JsonSerializationContext context) {
    return context.serialize(src.value());
  }
}
