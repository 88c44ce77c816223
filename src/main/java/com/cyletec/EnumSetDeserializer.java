package com.cyletec;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

/**
 * Jackson deserializer for a set of enum constants (the element type comes from the annotated
 * property). A JSON array of names is read; names the enum does not know are left out.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EnumSetDeserializer extends StdDeserializer<Set<?>> implements ContextualDeserializer {
    private final Class<? extends Enum> enumType;

    public EnumSetDeserializer() {
        this(null);
    }

    private EnumSetDeserializer(Class<? extends Enum> enumType) {
        super(Set.class);
        this.enumType = enumType;
    }

    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
        JavaType type = property == null ? ctxt.getContextualType() : property.getType();
        if (type != null && type.getContentType() != null && type.getContentType().isEnumType()) {
            return new EnumSetDeserializer((Class<? extends Enum>) type.getContentType().getRawClass());
        }
        return this;
    }

    @Override
    public Set<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        if (enumType == null) {
            return (Set<?>) ctxt.handleUnexpectedToken(Set.class, p);
        }
        EnumSet result = EnumSet.noneOf(enumType);
        if (p.currentToken() == JsonToken.VALUE_NULL) {
            return result;
        }
        if (p.currentToken() != JsonToken.START_ARRAY) {
            return (Set<?>) ctxt.handleUnexpectedToken(Set.class, p);
        }
        JavaType elementType = ctxt.constructType(enumType);
        JsonDeserializer<Object> elementDeserializer = ctxt.findRootValueDeserializer(elementType);
        while (p.nextToken() != JsonToken.END_ARRAY) {
            Object value;
            try {
                value = p.currentToken() == JsonToken.VALUE_NULL ? null : elementDeserializer.deserialize(p, ctxt);
            } catch (InvalidFormatException e) {
                value = null;
            }
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }
}
