package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.mobility.TrafficCongestion;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class TrafficCongestionJsonConverter {

    private final ObjectMapper mapper;
    private final CallableScheduler errorReporter;

    public TrafficCongestionJsonConverter(ObjectMapper mapper, CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    /**
     * Creates a String json array of TrafficCongestion objects
     *
     * @param traffics The TrafficCongestion list to convert to json
     * @return Json array of TrafficCongestion objects as String, or an empty string if there is nothing to convert
     */
    public String toJson(final List<TrafficCongestion> traffics) {
        // Null and an empty list both return "", the same value returned after a serialization
        // failure.
        if (traffics == null || traffics.isEmpty()) {
            return "";
        }

        try {
            return mapper.writeValueAsString(traffics);
        } catch (JsonProcessingException e) {
            // The failure is reported, not rethrown.
            ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from list of object to json array string"), TrafficCongestion.class, errorReporter);
        }

        return "";
    }

    /**
     * Creates a List of TrafficCongestion objects
     *
     * @param json The json string to parse to TrafficCongestion array
     * @return The list of TrafficCongestion objects converted from the json string
     */
    public List<TrafficCongestion> fromJson(final String json) {
        if (json != null) {
            final int length = json.length();
            // Walks code points, stepping by charCount so a surrogate pair is skipped as a whole.
            // Null, empty or whitespace-only input returns an empty list without calling the
            // mapper.
            for (int offset = 0; offset < length; offset += Character.charCount(Character.codePointAt(json, offset))) {
                final int point = Character.codePointAt(json, offset);
                if (Character.isWhitespace(point)) {
                    continue;
                }
                // Reached at the first non-whitespace code point. The whole string is then parsed,
                // leading whitespace included; for example, "  []" parses to an empty list.
                try {
                    return mapper.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, TrafficCongestion.class));
                } catch (final JsonProcessingException e) {
                    ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from json string to object"), TrafficCongestion.class, errorReporter);
                    // A parse failure also yields an empty list, so callers cannot tell bad input
                    // from an empty array.
                    return Collections.emptyList();
                }
            }
        }
        return Collections.emptyList();
    }
}
