/*
 * Converts between enum constants and their string forms by passing them through a shared Jackson
 * ObjectMapper, so the enum's Jackson annotations decide the names. setMapper must run first;
 * until then both conversions log a warning and return null.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class EnumConverter {
   /**
    * Shared by all calls; null until setMapper is called.
    */
   private static ObjectMapper mapper;

    private EnumConverter() {
    }

    public static <T extends Enum<T>> T fromString(Class<T> klass, String string) {
        Enum fromValue = null;
        if (mapper != null) {
            try {
                // Quoting turns the input into a JSON string literal, e.g. ACTIVE is read as the
                // JSON text "ACTIVE", which Jackson maps to the enum constant.
                fromValue = (Enum)mapper.readValue("\"" + string + "\"", klass);
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException("Unable to convert string to enum", e);
            }
        } else {
            Logger2.warn("EnumConverter not initialized. Call EnumConverter.init(...) before usage");
            return null;
        }
        // A null result is rejected with the same exception type as a parse failure.
        if (fromValue != null) {
            return (T) fromValue;
        }
        throw new IllegalArgumentException("Unable to convert string to enum");
    }

    public static String toJsonString(Enum<?> e) {
        String str = null;
        if (mapper != null) {
            try {
                String writeValueAsString = mapper.writeValueAsString(e);
                // strip the surrounding JSON quotes
                str = writeValueAsString.substring(1, writeValueAsString.length() - 1);
            } catch (JsonProcessingException cause) {
                throw new IllegalArgumentException("Unable to convert enum to string", cause);
            }
        } else {
            Logger2.warn("EnumConverter not initialized. Call EnumConverter.init(...) before usage");
        }
        return str;
    }

    public static void setMapper(ObjectMapper objectMapper) {
        mapper = objectMapper;
    }
}
