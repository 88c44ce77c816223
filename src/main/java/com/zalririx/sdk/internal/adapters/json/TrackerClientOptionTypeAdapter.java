/*
 * Stores a TrackerClientOption in JSON as its toString text and rebuilds it through
 * TrackerClientOptionFactory.INSTANCE.fromString. JSON null reads back as null.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption;
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOptionFactory;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TrackerClientOptionTypeAdapter implements JsonSerializer<TrackerClientOption>, JsonDeserializer<TrackerClientOption> {

    @Override
    public TrackerClientOption deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Returning early keeps a JSON null from reaching the string decode and the factory.
        if(json.isJsonNull()) { return null; }
        // A separate default Gson decodes the element as a plain String, so adapters registered on
        // the calling Gson are not applied at this step.
        String optionString = new Gson().fromJson(json, String.class);
        return TrackerClientOptionFactory.INSTANCE.fromString(optionString);

    }

    @Override
    public JsonElement serialize(TrackerClientOption src, Type type, JsonSerializationContext context) {
        // The text written here must be text that fromString accepts when it is read back.
        return context.serialize(src.toString());
    }

}
