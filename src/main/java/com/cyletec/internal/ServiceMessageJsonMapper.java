/*
 * Converts lists of VibeServiceMessage to and from JSON array strings with the injected
 * ObjectMapper. A Jackson failure is reported through ErrorLogger with the given scheduler and
 * then turned into an empty string or an empty list instead of being thrown.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.journey.VibeServiceMessage;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class ServiceMessageJsonMapper {
    private final CallableScheduler errorReporter;
    private final ObjectMapper mapper;

    public ServiceMessageJsonMapper(ObjectMapper mapper, CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    /**
     * A null or empty list gives "" rather than "[]", and fromJson maps "" back to an empty list.
     */
    public String toJson(List<VibeServiceMessage> serviceMessages) {
        if (serviceMessages == null || serviceMessages.isEmpty()) {
            return "";
        }
        try {
            return this.mapper.writeValueAsString(serviceMessages);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from list of object to json array string"), VibeServiceMessage.class, this.errorReporter);
            return "";
        }
    }

    /**
     * The scan only checks whether any character is not whitespace. The first such code point
     * triggers parsing of the whole string, leading whitespace included. Null, "" and input made
     * only of whitespace, such as " \n", return an empty list without calling the mapper.
     * Collections.EMPTY_LIST is immutable, so callers must not add to the result.
     */
    public List<VibeServiceMessage> fromJson(String json) {
        if (json != null) {
            int stringLength = json.length();
            int offset = 0;
            while (offset < stringLength) {
                int codepoint = Character.codePointAt(json, offset);
                if (!Character.isWhitespace(codepoint)) {
                    try {
                        return (List) this.mapper.readValue(json, (TypeFactory.defaultInstance().constructCollectionType(List.class, VibeServiceMessage.class)));
                    } catch (JsonProcessingException e) {
                        ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from json array string to list of object"), VibeServiceMessage.class, this.errorReporter);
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
