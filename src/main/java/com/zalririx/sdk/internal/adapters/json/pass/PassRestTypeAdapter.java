/*
 * Applies the same type-field dispatch as for PassInfo, but to the PassRest classes, keyed by
 * PassTypeRest, whose lower-camel names are what the JSON "type" carries. Writing adds zoneIds for
 * zone passes after the runtime-class serialization.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PassRestTypeAdapter implements JsonDeserializer<PassRest>, JsonSerializer<PassRest> {

  @Override
  public PassRest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // Non-object input makes getAsJsonObject throw; only an absent key raises the parse error
    // below.
    JsonElement typeJsonElement = json.getAsJsonObject().get("type");
    if (typeJsonElement == null) {
      throw new JsonParseException("'type' not found in PassRest JSON");
    }

    // For {"type":"zones",...} Gson maps "zones" to ZONES and the object becomes a ZonePassRest.
    // {"type":"bus"} matches no constant, deserializes to null, becomes UNKNOWN and yields
    // UnknownPassRest.
    PassTypeRest type = context.<PassTypeRest>deserialize(typeJsonElement, PassTypeRest.class);
    PassTypeRest passType = type == null ? PassTypeRest.UNKNOWN : type;

    switch (passType) {
      case ZONES:
        return context.deserialize(json, ZonePassRest.class);
      case TARIFF:
        return context.deserialize(json, TariffPassRest.class);
      case ZVV_NIGHT_SUPPLEMENT:
        return context.deserialize(json, ZvvNightSupplementPassRest.class);
      case VVV_CARD:
        return context.deserialize(json, VvvCardPassRest.class);
      case HALF_FARE:
        return context.deserialize(json, HalfFarePassRest.class);
      case GENERIC:
        return context.deserialize(json, GenericPassRest.class);
      case SWISS_PASS:
        return context.deserialize(json, SwissPassRest.class);
      case UNKNOWN:
      default:
        return context.deserialize(json, UnknownPassRest.class);
    }
  }

  @Override
  public JsonElement serialize(PassRest src, Type typeOfSrc, JsonSerializationContext context) {
    // Serialized via src's runtime class; for a ZonePassRest, the zoneIds() value is then added,
    // overwriting any zoneIds the class mapping already produced.
    JsonElement result = context.serialize(src);

    if (result instanceof JsonObject) {
      JsonObject jo = (JsonObject) result;
      if (src instanceof ZonePassRest) {
        jo.add("zoneIds", context.serialize(((ZonePassRest) src).zoneIds()));
      }
    }

    return result;
  }
}
