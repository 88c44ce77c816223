/*
 * Picks the concrete PassInfo subclass for polymorphic JSON by reading the object's "type" field,
 * then hands the whole object back to Gson typed as that subclass. Writing serializes by runtime
 * class and then adds zoneIds for zone passes.
 */
package com.zalririx.sdk.internal.adapters.json.pass;

import com.zalririx.sdk.api.domains.pass.PassInfo;
import com.zalririx.sdk.api.domains.pass.PassType;
import com.zalririx.sdk.api.domains.pass.UnimplementedPassInfo;
import com.zalririx.sdk.api.domains.pass.generic.GenericPassInfo;
import com.zalririx.sdk.api.domains.pass.halffare.HalfFarePassInfo;
import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassInfo;
import com.zalririx.sdk.api.domains.pass.tariff.TariffPassInfo;
import com.zalririx.sdk.api.domains.pass.vvv.VvvCardPassInfo;
import com.zalririx.sdk.api.domains.pass.zone.ZonePassInfo;
import com.zalririx.sdk.api.domains.pass.zvv.ZvvNightSupplementPassInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PassInfoTypeAdapter implements JsonDeserializer<PassInfo>, JsonSerializer<PassInfo> {

  @Override
  public PassInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // The input must be a JSON object, or getAsJsonObject throws. An absent key is rejected below,
    // but "type": null arrives as JsonNull, so it passes this check and ends as UNKNOWN.
    JsonElement typeJsonElement = json.getAsJsonObject().get("type");
    if (typeJsonElement == null) {
      throw new JsonParseException("'type' not found in PassInfo JSON");
    }

    // Gson's enum reading yields null for a name that matches no constant, so an unknown kind
    // falls back to UNKNOWN instead of failing.
    PassType type = context.<PassType>deserialize(typeJsonElement, PassType.class);
    PassType passType = type == null ? PassType.UNKNOWN : type;

    // Each case requests a concrete class rather than PassInfo. UNKNOWN and any constant without
    // its own case become UnimplementedPassInfo.
    switch (passType) {
      case ZONES:
        return context.deserialize(json, ZonePassInfo.class);
      case TARIFF:
        return context.deserialize(json, TariffPassInfo.class);
      case ZVV_NIGHT_SUPPLEMENT:
        return context.deserialize(json, ZvvNightSupplementPassInfo.class);
      case VVV_CARD:
        return context.deserialize(json, VvvCardPassInfo.class);
      case HALF_FARE:
        return context.deserialize(json, HalfFarePassInfo.class);
      case GENERIC:
        return context.deserialize(json, GenericPassInfo.class);
      case SWISS_PASS:
        return context.deserialize(json, SwissPassInfo.class);
      case UNKNOWN:
      default:
        return context.deserialize(json, UnimplementedPassInfo.class);
    }
  }

  @Override
  public JsonElement serialize(PassInfo src, Type typeOfSrc, JsonSerializationContext context) {
    // context.serialize(src) uses the mapping for src's runtime class. A non-object result such as
    // JsonNull passes through untouched, and for a ZonePassInfo the zoneIds() value replaces any
    // zoneIds already written.
    JsonElement result = context.serialize(src);

    if (result instanceof JsonObject) {
      JsonObject jo = (JsonObject) result;
      if (src instanceof ZonePassInfo) {
        jo.add("zoneIds", context.serialize(((ZonePassInfo) src).zoneIds()));
      }
    }

    return result;
  }
}
