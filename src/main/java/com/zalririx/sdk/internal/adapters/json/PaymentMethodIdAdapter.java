/*
 * Converts a PaymentMethodId to and from a bare JSON string, so the identifier appears in JSON as
 * its plain value instead of as a nested object.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PaymentMethodIdAdapter implements JsonDeserializer<PaymentMethodId>, JsonSerializer<PaymentMethodId> {

    @Override
    public PaymentMethodId deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Reads the element's text and wraps it with PaymentMethodId.create, so the element must
        // be readable as a string.
        return PaymentMethodId.create(json.getAsString());
    }

    @Override
    public JsonElement serialize(PaymentMethodId value, Type type, JsonSerializationContext context) {
        // Writes only the wrapped value, which is the inverse of deserialize.
        return context.serialize(value.value());
    }
}
