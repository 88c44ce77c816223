/*
 * Strict mapping for leg types: only "PT" and "NonPT" are accepted. Null or any other value throws
 * `JsonParseException`.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.journey.v3.JourneyLegType
import com.google.gson.JsonParseException

internal object LegTypeMapper : (String?) -> JourneyLegType {

    override fun invoke(legType: String?) = when (legType) {
        // A JSON null "type" arrives here as null and fails with the "Missing" message.
        null -> throw JsonParseException("Missing 'type' for JourneyLegData")
        "PT" -> JourneyLegType.PT
        "NonPT" -> JourneyLegType.NON_PT
        else -> throw JsonParseException("Unexpected 'type' for JourneyLegData")
    }
}
