/*
 * Converts a PaymentProfileId to and from a bare JSON string, so the identifier is stored as its
 * plain value instead of as an object.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.user.payment.PaymentProfileId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PaymentProfileIdAdapter implements JsonDeserializer<PaymentProfileId>, JsonSerializer<PaymentProfileId> {

    @Override
    public PaymentProfileId deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Takes the element's text and wraps it with PaymentProfileId.create, so the element must
        // be readable as a string.
        return PaymentProfileId.create(json.getAsString());
    }

    @Override
    public JsonElement serialize(PaymentProfileId value, Type type, JsonSerializationContext context) {
        // Writes only the wrapped value, which mirrors what deserialize expects.
        return context.serialize(value.value());
    }
}
