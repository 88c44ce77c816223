/*
 * Chooses the concrete PaymentProvider class from the object's "type" property. DATATRANS maps to
 * DatatransPaymentProvider, and every other value, including one that decodes to null, maps to
 * UnimplementedPaymentProvider. A missing "type" property raises JsonParseException. Serialization
 * defers to the context.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.DatatransPaymentProvider;
import com.zalririx.sdk.api.domains.PaymentProvider;
import com.zalririx.sdk.api.domains.PaymentProviderType;
import com.zalririx.sdk.api.domains.pass.UnimplementedPaymentProvider;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PaymentProviderTypeAdapter implements JsonDeserializer<PaymentProvider>, JsonSerializer<PaymentProvider> {

    @Override
    public PaymentProvider deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        // The element must be a JSON object, otherwise getAsJsonObject throws.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement typeElement = jsonObject.get("type");

        if (typeElement != null) {
            PaymentProviderType type = context.deserialize(typeElement, PaymentProviderType.class);

            // A null result from the enum decode becomes UNKNOWN, because switching on a null enum
            // would throw a NullPointerException.
            if (type == null) {
                type = PaymentProviderType.UNKNOWN;
            }

            switch (type) {

                case DATATRANS:
                    return context.deserialize(json, DatatransPaymentProvider.class);
                default:
                    // Unrecognized providers still produce an object rather than an exception, so
                    // parsing of the rest of the JSON continues.
                    return context.deserialize(json, UnimplementedPaymentProvider.class);
            }
        } else {
            throw new JsonParseException("'type' not found in Pass JSON");
        }
    }

    @Override
    public JsonElement serialize(final PaymentProvider src, final Type typeOfSrc, final JsonSerializationContext context) {
        // The context serializes by the runtime class, so the concrete provider's fields appear in
        // the output.
        return context.serialize(src);
    }
}
