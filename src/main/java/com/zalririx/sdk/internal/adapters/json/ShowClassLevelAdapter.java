/*
 * Reads and writes a Boolean through Gson's streaming API. Whenever the value is null, it
 * substitutes fallbackShowClassLevelForOldClients, which is true, so a null never reaches or
 * leaves the JSON.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ShowClassLevelAdapter extends TypeAdapter<Boolean> {

    public static final boolean fallbackShowClassLevelForOldClients = true;

    @Override
    public void write(JsonWriter out, Boolean aBoolean) throws IOException {
        if (aBoolean == null) {
            out.value(fallbackShowClassLevelForOldClients);
        } else {
            out.value(aBoolean);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed before returning, otherwise the reader would stay
            // positioned on it.
            in.nextNull();
            return fallbackShowClassLevelForOldClients;
        }
        // Any token other than a boolean or null makes nextBoolean throw.
        return in.nextBoolean();
    }
}
