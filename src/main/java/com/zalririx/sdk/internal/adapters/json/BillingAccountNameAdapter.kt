/*
 * Lets Gson read a billing account name from a bare JSON string and write it back as one. The text
 * passes through `BillingAccountName.create` on the way in and `value()` on the way out, so the
 * name never appears as a JSON object.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.user.payment.BillingAccountName
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BillingAccountNameAdapter :
    JsonDeserializer<BillingAccountName>, JsonSerializer<BillingAccountName> {

    override fun deserialize(jsonElement: JsonElement,
                             type: Type,
                             jsonDeserializationContext: JsonDeserializationContext
    ): BillingAccountName {
        // `asString` expects a JSON primitive, so a JSON object here throws instead of producing a
        // name.
        return BillingAccountName.create(jsonElement.asString)
    }

    override fun serialize(src: BillingAccountName,
                           typeOfSrc: Type,
                           context: JsonSerializationContext
    ): JsonElement {
        // Writes only the string value, which is the same shape `deserialize` reads.
        return context.serialize(src.value())
    }
}
