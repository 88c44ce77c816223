/*
 * Decodes a journey leg into its concrete class by first reading the object's "type" field. That
 * field is decoded through the Gson context, so the registered `JourneyLegType` adapter decides
 * which strings are valid. The resulting enum then picks `JourneyPTLegRest` or
 * `JourneyNonPTLegRest`, and the whole object is decoded again as that class.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.journey.v3.JourneyLegType
import com.zalririx.sdk.internal.adapters.https.model.JourneyLegRest
import com.zalririx.sdk.internal.adapters.https.model.JourneyNonPTLegRest
import com.zalririx.sdk.internal.adapters.https.model.JourneyPTLegRest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal class JourneyLegRestTypeAdapter : JsonDeserializer<JourneyLegRest> {
    /**
     * Non-object JSON fails at `asJsonObject`, and an object with no "type" key throws
     * `JsonParseException`; if the type decodes to null, the `?.let` yields a null leg.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JourneyLegRest? =
        (json
            .asJsonObject
            .get("type")
            ?: throw JsonParseException("Missing 'type' for JourneyLegData"))
            .let { context.deserialize<JourneyLegType>(it, JourneyLegType::class.java) }
            ?.let {
                when (it) {
                    // Asks the context for the concrete class rather than `JourneyLegRest`, so
                    // Gson looks up the adapter for that class and not the declared base type.
                    JourneyLegType.PT -> context.deserialize<JourneyLegRest>(json, JourneyPTLegRest::class.java)
                    JourneyLegType.NON_PT -> context.deserialize<JourneyLegRest>(json, JourneyNonPTLegRest::class.java)
                }
            }
}
