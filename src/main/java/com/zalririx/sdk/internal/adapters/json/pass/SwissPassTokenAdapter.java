/*
 * Gson adapter that writes a SwissPassToken as its bare value() and reads it back from the
 * element's string form through SwissPassToken.create, keeping the token a plain JSON scalar.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.services.authentication.SwissPassToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SwissPassTokenAdapter
    implements JsonDeserializer<SwissPassToken>, JsonSerializer<SwissPassToken> {

  @Override
  public SwissPassToken deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // An object, or an array not holding exactly one element, makes getAsString throw.
    return SwissPassToken.create(json.getAsString());
  }

  @Override
  public JsonElement serialize(SwissPassToken src, Type typeOfSrc, JsonSerializationContext context) {
    return context.serialize(src.value());
  }
}
