/*
 * Maps a JSON array to a list of PaymentMethodId and back, handing each element to the context so
 * that any adapter registered for PaymentMethodId handles the single values. A null input gives an
 * empty list on read, and a null list gives an empty array on write, so neither direction returns
 * null.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodId;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethodIdListAdapter implements JsonDeserializer<List<PaymentMethodId>>, JsonSerializer<List<PaymentMethodId>> {

    @Override
    public List<PaymentMethodId> deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
            throws JsonParseException {

        // The list is created on every call, so a null element still yields an empty list that the
        // caller can modify.
        final List<PaymentMethodId> paymentMethodIds = new ArrayList<>();
        if (json != null && json.getAsJsonArray() != null) {
            for (JsonElement item : json.getAsJsonArray()) {
                // Each item goes through the context instead of being parsed here, so single-id
                // handling stays in one place.
                paymentMethodIds.add(context.deserialize(item, PaymentMethodId.class));
            }
        }
        return paymentMethodIds;
    }

    @Override
    public JsonElement serialize(List<PaymentMethodId> value, Type type, JsonSerializationContext context) {

        final JsonArray result = new JsonArray();
        // A null list is written as [] rather than as JSON null.
        if (value == null) {
            return result;
        }
        for (PaymentMethodId item : value) {
            result.add(context.serialize(item, PaymentMethodId.class));
        }
        return result;
    }

}
