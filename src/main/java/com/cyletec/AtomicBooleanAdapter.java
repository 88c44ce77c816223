/*
 * Converts between JSON and AtomicBoolean: it wraps the reader's N() result in a new AtomicBoolean
 * and passes the flag's current value to the writer's j0.
 */
package com.cyletec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends JsonAdapter2 {

  @Override
  public final Object read(JsonReader2 jsonReader) {
    return new AtomicBoolean(jsonReader.N());
  }

  @Override
  public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
    AtomicBoolean atomicBoolean = (AtomicBoolean) obj;
    jsonWriter.j0(atomicBoolean.get());
  }
}
