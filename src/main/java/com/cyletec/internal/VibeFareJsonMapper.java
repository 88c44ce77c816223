/*
 * Does the same job for lists of VibeFare, turning them into JSON array strings and back through
 * the injected ObjectMapper. A serialization or parse error is reported through ErrorLogger with
 * the given scheduler and replaced by an empty string or an empty list.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.journey.VibeFare;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class VibeFareJsonMapper {
    private final CallableScheduler errorReporter;
    private final ObjectMapper mapper;

    public VibeFareJsonMapper(ObjectMapper mapper, CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    /**
     * Null and empty lists both give "", which fromJson turns back into an empty list.
     */
    public String toJson(List<VibeFare> fares) {
        if (fares == null || fares.isEmpty()) {
            return "";
        }
        try {
            return this.mapper.writeValueAsString(fares);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from list of object to json array string"), VibeFare.class, this.errorReporter);
            return "";
        }
    }

    /**
     * The whole string is parsed as soon as a code point that is not whitespace is found. Null,
     * empty and whitespace-only input skip the mapper. Every empty result is the immutable
     * Collections.EMPTY_LIST, so callers must not modify it.
     */
    public List<VibeFare> fromJson(String json) {
        if (json != null) {
            int stringLength = json.length();
            int offset = 0;
            while (offset < stringLength) {
                int codepoint = Character.codePointAt(json, offset);
                if (!Character.isWhitespace(codepoint)) {
                    try {
                        return (List) this.mapper.readValue(json, (TypeFactory.defaultInstance().constructCollectionType(List.class, VibeFare.class)));
                    } catch (JsonProcessingException e) {
                        ErrorLogger.report(ErrorFactory.create(e, "Error while parsing VibeFare from json array string to list of object"), VibeFare.class,
                                this.errorReporter);
                        return Collections.EMPTY_LIST;
                    }
                } else {
                    offset += Character.charCount(codepoint);
                }
            }
        }
        return Collections.EMPTY_LIST;
    }
}
