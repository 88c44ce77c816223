/*
 * Reads and writes JSON numbers as long values, and maps JSON null to and from a null reference.
 */
package com.cyletec;

import java.io.IOException;

/**
 * An adapter that handles null Long objects in addition of plain longs.
 */
public class NullableLongTypeAdapter extends JsonAdapter2<Number> {
  @Override
  public Number read(final JsonReader2 in) throws IOException {
    if (in.peek() == JsonToken2.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // A NumberFormatException from nextLong is rewrapped as JsonSyntaxError, so callers see a
      // parse failure.
      return in.nextLong();
    } catch (NumberFormatException e) {
      throw new JsonSyntaxError(e);
    }
  }

  @Override
  public void write(final JsonWriter2 out, final Number value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // Any Number subtype is truncated to a long, so 2.7 is written as 2.
    out.value(value.longValue());
  }
}
