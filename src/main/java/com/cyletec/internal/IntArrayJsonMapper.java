/*
 * Converts int arrays to JSON array text and back through the injected Jackson ObjectMapper,
 * reporting failures through ErrorLogger with the scheduler and returning empty results instead of
 * throwing.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Maps between int arrays and json array strings.
 */
public class IntArrayJsonMapper {

    private final ObjectMapper objectMapper;
    private final CallableScheduler errorReporter;

    public IntArrayJsonMapper(ObjectMapper objectMapper, CallableScheduler errorReporter) {
        this.objectMapper = objectMapper;
        this.errorReporter = errorReporter;
    }

    /**
     * A null or zero-length array yields "" rather than "[]", the same value a write failure
     * returns, so callers cannot tell the two apart.
     */
    public String toJson(int[] array) {
        if (array == null || array.length == 0) {
            return "";
        }
        try {
            return objectMapper.writeValueAsString(array);
        } catch (JsonProcessingException exception) {
            ErrorLogger.log(ErrorFactory.create(
                    exception,
                    "Error while writing int array as json array string"), int[].class, errorReporter);
            return "";
        }
    }

    /**
     * Null, empty or whitespace-only input returns an empty array without calling Jackson;
     * otherwise the whole untrimmed string goes to the parser.
     */
    public int[] fromJson(String jsonArray) {
        if (jsonArray == null) {
            return new int[0];
        }
        int length = jsonArray.length();
        // Steps by code point so that a surrogate pair is tested as one character; the first
        // non-whitespace code point triggers the parse and returns from inside the loop.
        for (int offset = 0;
             offset < length;
             offset += Character.charCount(Character.codePointAt(jsonArray, offset))) {
            if (!Character.isWhitespace(Character.codePointAt(jsonArray, offset))) {
                try {
                    return objectMapper.readValue(jsonArray, int[].class);
                } catch (JsonProcessingException exception) {
                    ErrorLogger.log(ErrorFactory.create(
                            exception,
                            "Error while parsing from json array string to int array"), int[].class, errorReporter);
                    return new int[0];
                }
            }
        }
        return new int[0];
    }
}
