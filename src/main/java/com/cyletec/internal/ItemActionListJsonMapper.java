/*
 * Converts lists of NudgeAction to and from JSON array strings with the injected Jackson
 * ObjectMapper. Neither direction throws on bad data: a JsonProcessingException is reported
 * through ErrorLogger with the injected CallableScheduler, and the method then returns an empty
 * string or an empty list.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.NudgeAction;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class ItemActionListJsonMapper {

    private final ObjectMapper mapper;

    private final CallableScheduler errorReporter;

    public ItemActionListJsonMapper(ObjectMapper objectMapper, CallableScheduler errorReporter) {
        this.mapper = objectMapper;
        this.errorReporter = errorReporter;
    }

    public String toJson(List<NudgeAction> list) {
        String jsonActionItemString = "";
        // A null or empty list returns "" without calling the mapper, and a serialization failure
        // also returns "", so "" covers both cases.
        if (list == null || list.isEmpty()) {
            return jsonActionItemString;
        }

        try {
            jsonActionItemString = mapper.writeValueAsString(list);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory
                            .create(e, "Error while parsing from list of " +
                                    "object to json array string"),
                    NudgeAction.class, errorReporter);
        }
        return jsonActionItemString;
    }

    /**
     * Parses a json array into a list of {@link NudgeAction}. Null or blank input gives an empty list.
     */
    public List<NudgeAction> fromJson(String jsonArrayString) {

        boolean isStringBlank = true;
        if (jsonArrayString != null) {
            int strLen = jsonArrayString.length();
            // Steps by code point rather than by char, so a surrogate pair counts as one
            // character; the first non-whitespace code point ends the scan.
            for (int i = 0; i < strLen; i += Character.charCount(jsonArrayString.codePointAt(i))) {
                if (!Character.isWhitespace(jsonArrayString.codePointAt(i))) {
                    isStringBlank = false;
                    break;
                }
            }
        }

        if (isStringBlank) {
            return Collections.emptyList();
        } else {
            try {
                // The collection type keeps the element type NudgeAction, so Jackson builds
                // NudgeAction objects rather than generic maps.
                return mapper.readValue(jsonArrayString, TypeFactory.defaultInstance().
                        constructCollectionType(List.class, NudgeAction.class));
            } catch (JsonProcessingException e) {
                ErrorLogger.report(ErrorFactory
                                .create(e, "Error while parsing ItemAction from json array string " +
                                        "to list of object"),
                        NudgeAction.class, errorReporter);
                // A parse failure is reported and then answered the same way as blank input.
                return Collections.emptyList();
            }
        }
    }
}
