/*
 * Reads polymorphic PassMeta JSON by looking up the object's "type" field, decoding it as a
 * PassType and deserializing the same object again as the matching concrete meta class. Only the
 * reading direction is provided here.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.pass.PassMeta;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.UnimplementedPassMeta;
import com.zalririx.sdk.api.domains.pass.generic.GenericPassMeta;
import com.zalririx.sdk.api.domains.pass.halffare.HalfFarePassMeta;
import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassMeta;
import com.zalririx.sdk.api.domains.pass.tariff.TariffPassMeta;
import com.zalririx.sdk.api.domains.pass.vvv.VvvCardPassMeta;
import com.zalririx.sdk.api.domains.pass.zone.ZonesPassMeta;
import com.zalririx.sdk.api.domains.pass.zvv.ZvvNightSupplementPassMeta;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PassMetaTypeAdapter implements JsonDeserializer<PassMeta> {

  @Override
  public PassMeta deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The input must be a JSON object, or getAsJsonObject throws. An absent key is rejected, but
    // "type": null arrives as JsonNull, passes this check and later resolves to UNKNOWN.
    JsonElement typeJsonElement = json.getAsJsonObject().get("type");
    if (typeJsonElement == null) {
      throw new JsonParseException("'type' not found in Tariff JSON");
    }

    // Gson's enum handling returns null for a name it does not recognise, and that null maps to
    // UNKNOWN, so an unfamiliar kind still parses as UnimplementedPassMeta rather than erroring.
    PassType type = context.<PassType>deserialize(typeJsonElement, PassType.class);
    PassType passType = type == null ? PassType.UNKNOWN : type;

    // Each branch requests a concrete class instead of PassMeta, so the lookup is for that class's
    // own mapping. Zone passes map to ZonesPassMeta.
    switch (passType) {
      case ZONES:
        return context.deserialize(json, ZonesPassMeta.class);
      case TARIFF:
        return context.deserialize(json, TariffPassMeta.class);
      case ZVV_NIGHT_SUPPLEMENT:
        return context.deserialize(json, ZvvNightSupplementPassMeta.class);
      case VVV_CARD:
        return context.deserialize(json, VvvCardPassMeta.class);
      case HALF_FARE:
        return context.deserialize(json, HalfFarePassMeta.class);
      case GENERIC:
        return context.deserialize(json, GenericPassMeta.class);
      case SWISS_PASS:
        return context.deserialize(json, SwissPassMeta.class);
      case UNKNOWN:
      default:
        return context.deserialize(json, UnimplementedPassMeta.class);
    }
  }
}
