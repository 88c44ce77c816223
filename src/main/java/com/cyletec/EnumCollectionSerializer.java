/*
 * Writes a collection of enum values as a single JSON string. Each element is mapped through
 * KindFunction(19) and the results are joined with commas, so an empty collection is written as an
 * empty string.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Collection;
import java.util.stream.Collectors;

public final class EnumCollectionSerializer<T extends Enum<T>> extends JsonSerializer<Collection<T>> {
    @Override
    public void serialize(Collection<T> collection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        jsonGenerator.writeString((String) collection.stream().map(new KindFunction(19)).collect(Collectors.joining(",")));
    }
}
