/*
 * Converts Currency values to and from their code strings for JSON.
 */
package com.cyletec;

import java.io.IOException;
import java.util.Currency;

/**
 * Type adapter that reads and writes Currency types.
 */
public class CurrencyTypeAdapter extends TypeAdapter {

  public CurrencyTypeAdapter() {
  }

  @Override
  public final Object read(JsonReader2 reader) {
    // Currency.getInstance rejects unknown codes with IllegalArgumentException, which is rethrown
    // as JsonSyntaxError carrying the value and the reader path.
    String value = reader.nextString();
    try {
      return Currency.getInstance(value);
    } catch (IllegalArgumentException e) {
      throw new JsonSyntaxError("Failed parsing '" + value + "' as Currency; at path " + reader.getPath(), e);
    }
  }

  @Override
  public final void write(JsonWriter2 writer, Object value) throws IOException {
    // Writes the currency code, so read gets back the same Currency.
    writer.value(((Currency) value).getCurrencyCode());
  }
}
