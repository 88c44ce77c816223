/*
 * Converts between JSON and Character values. Reading accepts either a JSON null or a string of
 * exactly one character. Writing emits the character as a one-character string, or as JSON null.
 */
package com.cyletec;

import java.io.IOException;

public class CharacterTypeAdapter extends JsonAdapter2 {
    @Override // com.cyletec.JsonAdapter2
    public final Object read(JsonReader2 reader) {
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        // A string of any other length, such as "" or "ab", fails with a syntax error that has the
        // reader's location appended.
        if (text.length() != 1) {
            throw new JsonSyntaxError(TextBuilders.of("Expecting character, got: ", text, "").append(reader.locationString()).toString());
        }
        return Character.valueOf(text.charAt(0));
    }

    @Override // com.cyletec.JsonAdapter2
    public final void write(JsonWriter2 writer, Object obj) throws IOException {
        Character ch = (Character) obj;
        writer.value(ch == null ? null : String.valueOf(ch));
    }
}
