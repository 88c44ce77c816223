/*
 * Chooses the SwissPassTravelcardRest subclass for a JSON object from its "type" string, then has
 * Gson deserialize the full object as that subclass. The string is first mapped by hand to a
 * SwissPassTravelcardType, and that enum selects Zones, Tariff, HalfFare or Unknown. As a result,
 * an unrecognized type still yields an object rather than an error.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import com.zalririx.sdk.api.domains.pass.swisspass.SwissPassTravelcardType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Used when deserializing a `SwissPassTravelcardRest` object, in order to delegate to the
 * right inheriting class deserializers
 */
internal class SwissPassTravelcardRestTypeAdapter : JsonDeserializer<SwissPassTravelcardRest> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext
    ): SwissPassTravelcardRest {
        val jsonObject = jsonElement.asJsonObject
        // Only an absent key is an error here; a present but unrecognized value falls through to
        // UNKNOWN below.
        val typeElement = jsonObject["type"] ?: throw JsonParseException("'type' not found in SwissPassTravelcard JSON")
        val typeVal = typeElement.asString ?: throw JsonParseException("Missing 'type' for SwissPassTravelcard")

        // Matching is exact and case-sensitive: "halfFare" gives HALF_FARE, while "HalfFare" or
        // "monthly" both give UNKNOWN and end up as SwissPassTravelcardRest.Unknown.
        val transactionType = when (typeVal) {
            "tariff" -> SwissPassTravelcardType.TARIFF
            "halfFare" -> SwissPassTravelcardType.HALF_FARE
            "zones" -> SwissPassTravelcardType.ZONES
            else -> SwissPassTravelcardType.UNKNOWN
        }

        return when (transactionType) {
            SwissPassTravelcardType.ZONES -> jsonDeserializationContext.deserialize(
                jsonElement,
                SwissPassTravelcardRest.Zones::class.java
            )

            SwissPassTravelcardType.TARIFF -> jsonDeserializationContext.deserialize(
                jsonElement,
                SwissPassTravelcardRest.Tariff::class.java
            )

            SwissPassTravelcardType.HALF_FARE -> jsonDeserializationContext.deserialize(
                jsonElement,
                SwissPassTravelcardRest.HalfFare::class.java
            )

            SwissPassTravelcardType.UNKNOWN -> jsonDeserializationContext.deserialize(
                jsonElement,
                SwissPassTravelcardRest.Unknown::class.java
            )
        }
    }
}
