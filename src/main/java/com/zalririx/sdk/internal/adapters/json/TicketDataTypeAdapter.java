/*
 * Maps TicketData JSON to a concrete class chosen by the object's "type" property. On writing, it
 * chooses the serialization class from the instance's own type() value. Types that decode to null,
 * or that have no dedicated class, are read as UnimplementedTicketData, and a missing "type"
 * property throws. Reading and writing list the same five known types.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.services.tracking.domain.ImageTicketData;
import com.zalririx.sdk.api.services.tracking.domain.NovaDVTicketData;
import com.zalririx.sdk.api.services.tracking.domain.NovaTicketData;
import com.zalririx.sdk.api.services.tracking.domain.StringCodeTicketData;
import com.zalririx.sdk.api.services.tracking.domain.TicketData;
import com.zalririx.sdk.api.services.tracking.domain.Uic918_3TicketData;
import com.zalririx.sdk.api.services.tracking.domain.UnimplementedTicketData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TicketDataTypeAdapter implements JsonDeserializer<TicketData>, JsonSerializer<TicketData> {

    @Override
    public TicketData deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {

        // The element must be a JSON object, otherwise getAsJsonObject throws.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement typeElement = jsonObject.get("type");

        if (typeElement != null) {
            TicketData.Type type = context.deserialize(typeElement, TicketData.Type.class);

            if (type == null) {
                // Folding null into UNKNOWN keeps the switch from throwing and sends the value to
                // the default branch.
                type = TicketData.Type.UNKNOWN;
            }

            // For example, a type that decodes to IMAGE makes the whole object be read as
            // ImageTicketData.
            switch (type) {
                case NOVA:
                    return context.deserialize(json, NovaTicketData.class);
                case NOVA_DV:
                    return context.deserialize(json, NovaDVTicketData.class);
                case UIC918_3:
                    return context.deserialize(json, Uic918_3TicketData.class);
                case STRING_CODE:
                    return context.deserialize(json, StringCodeTicketData.class);
                case IMAGE:
                    return context.deserialize(json, ImageTicketData.class);
                default:
                    return context.deserialize(json, UnimplementedTicketData.class);
            }
        } else {
            // Only an absent property lands here. An explicit JSON null type decodes to null and
            // is read as UnimplementedTicketData.
            throw new JsonParseException("'type' not found in TicketData JSON");
        }
    }

    @Override
    public JsonElement serialize(final TicketData src, final Type typeOfSrc, final JsonSerializationContext context) {

        // The branch follows src.type() rather than the Java class, so the class passed to the
        // context is the one matching the ticket's declared type.
        switch (src.type()) {
            case NOVA:
                return context.serialize(src, NovaTicketData.class);
            case NOVA_DV:
                return context.serialize(src, NovaDVTicketData.class);
            case UIC918_3:
                return context.serialize(src, Uic918_3TicketData.class);
            case STRING_CODE:
                return context.serialize(src, StringCodeTicketData.class);
            case IMAGE:
                return context.serialize(src, ImageTicketData.class);
            default:
                // Other types, including UNKNOWN, are serialized by the object's runtime class.
                return context.serialize(src);
        }
    }
}
