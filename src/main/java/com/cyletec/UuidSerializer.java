/*
 * Jackson serializer that writes a UUID as its standard string form, in upper case.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class UuidSerializer extends StdSerializer<UUID> {
   public UuidSerializer() {
      super(UUID.class);
   }

   @Override
   public void serialize(UUID uuid, JsonGenerator generator, SerializerProvider provider) throws IOException {
      // A fixed locale keeps the upper-casing independent of the device's default locale; e.g.
      // "1a2b-…" becomes "1A2B-…".
      generator.writeString(uuid.toString().toUpperCase(Locale.ENGLISH));
   }
}
