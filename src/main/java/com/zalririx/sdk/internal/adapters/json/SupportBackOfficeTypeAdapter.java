/*
 * Resolves a SupportBackOffice from JSON by its "type" property, and adds a dispatchKey property
 * when writing a ZendeskSupportBackOffice. Only ZENDESK produces an object. A type that decodes to
 * null, or any other constant, makes deserialize return null rather than a placeholder, so callers
 * must handle a missing back office. An absent "type" property raises JsonParseException.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.lab.SupportBackOffice;
import com.zalririx.sdk.api.domains.lab.ZendeskSupportBackOffice;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class SupportBackOfficeTypeAdapter implements JsonDeserializer<SupportBackOffice>,
        JsonSerializer<SupportBackOffice> {

    @Override
    public SupportBackOffice deserialize(final JsonElement json, final Type typeOfT,
                                         final JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject throws for any element that is not a JSON object.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement typeElement = jsonObject.get("type");

        if (typeElement != null) {
            SupportBackOffice.Type type = context.deserialize(typeElement, SupportBackOffice.Type.class);

            if (type == null) {
                // Returns before the switch, which would throw a NullPointerException on a null
                // enum.
                return null;
            }

            switch (type) {
                case ZENDESK:
                    return context.deserialize(json, ZendeskSupportBackOffice.class);
                default:
                    return null;
            }
        } else {
            throw new JsonParseException("'type' not found in SupportBackOffice JSON");
        }
    }

    @Override
    public JsonElement serialize(final SupportBackOffice src, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        final JsonElement json = context.serialize(src);
        // Only an object result can take an extra property. A JsonNull or primitive from the
        // context is returned unchanged.
        if (json instanceof JsonObject) {
            final JsonObject jsonObject = (JsonObject) json;
            // JsonObject.add replaces any dispatchKey that default serialization already wrote, so
            // the accessor's value is the one kept.
            if (src instanceof ZendeskSupportBackOffice) {
                // add the dispatch key explicitly to the serialized object
                jsonObject.add("dispatchKey", context.serialize(((ZendeskSupportBackOffice) src).dispatchKey()));
            }
        }
        return json;
    }
}
