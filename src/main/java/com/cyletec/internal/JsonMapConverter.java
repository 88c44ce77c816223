/*
 * Converts between a flat String-to-String map and JSON text using the injected Jackson
 * ObjectMapper. Empty or blank input returns an empty result without touching the mapper. A
 * Jackson processing failure is reported through ErrorLogger with the injected scheduler, and an
 * empty result is returned in place of the exception.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorLogger;
import com.cyletec.LogEntries;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.Map;

public final class JsonMapConverter {
    private final ObjectMapper mapper;
    private final CallableScheduler errorReporter;

    public JsonMapConverter(ObjectMapper mapper, CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    public String toJson(Map<String, String> data) {
        // Null and empty maps both give an empty string rather than "{}", and fromJson reads that
        // empty string back as an empty map.
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            return mapper.writeValueAsString(data);
        } catch (JsonProcessingException jsonException) {
            ErrorLogger.report((LogEvent.Entry) LogEntries.create(jsonException,
                    "Error while parsing from map to json string"), Map.class, errorReporter);
            return "";
        }
    }

    public Map<String, String> fromJson(String json) {
        if (json == null || isBlank(json)) {
            return Collections.emptyMap();
        }
        try {
            // The target type is built as Map<String, String> because a plain Map.class would let
            // Jackson fill the map with values of any type.
            return mapper.readValue(json,
                    TypeFactory.defaultInstance().constructMapType(Map.class, String.class, String.class));
        } catch (JsonProcessingException jsonException) {
            ErrorLogger.report((LogEvent.Entry) LogEntries.create(jsonException,
                    "Error while parsing from json string to map"), Map.class, errorReporter);
            return Collections.emptyMap();
        }
    }

    // True when every code point of the string is whitespace.
    private static boolean isBlank(String value) {
        int length = value.length();
        int codePoint;
        // The loop steps by Character.charCount so that a surrogate pair counts as one code point.
        // The empty string skips the loop and counts as blank. U+00A0 is not whitespace for
        // Character.isWhitespace, so a string holding only that character is not blank.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = value.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }
}
