package com.cyletec;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Error messages of the generated JSON adapters. Each call returns a new set holding the given
 * errors and the message for one property, so an adapter can report every bad property at once.
 */
public final class JsonErrors {
    private JsonErrors() {
    }

    /**
     * Adds the message for a property whose JSON value was an explicit null.
     */
    public static <T> Set<T> unexpectedNull(String propertyName, String jsonName, JsonReader reader, Set<? extends T> errors) {
        return plus(errors, Util.unexpectedNull(propertyName, jsonName, reader).getMessage());
    }

    /**
     * Adds the message for a required property whose key never appeared.
     */
    public static <T> Set<T> missingProperty(String propertyName, String jsonName, JsonReader reader, Set<? extends T> errors) {
        return plus(errors, Util.missingProperty(propertyName, jsonName, reader).getMessage());
    }

    @SuppressWarnings("unchecked")
    private static <T> Set<T> plus(Set<? extends T> errors, String message) {
        LinkedHashSet<Object> result = new LinkedHashSet<>(errors);
        result.add(message);
        return (Set<T>) result;
    }
}
