/*
 * Converts a single RoutingRequest to and from JSON with the injected ObjectMapper. Null is
 * returned both for null input and for Jackson failures, which are reported through ErrorLogger
 * with the injected CallableScheduler.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.routing.RoutingRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class RoutingRequestJsonMapper {

    private final ObjectMapper mapper;

    private final CallableScheduler errorReporter;

    public RoutingRequestJsonMapper(ObjectMapper mapper, CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    public RoutingRequest fromJson(String string) {
        // Only null is short-circuited; an empty string still goes to Jackson, which rejects it as
        // a parse failure.
        if (string == null) {
            return null;
        }
        try {
            return mapper.readValue(string, RoutingRequest.class);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from json string to object"),
                    RoutingRequest.class, errorReporter);
        }

        // Reached only after a parse failure has been reported.
        return null;
    }

    public String toJson(RoutingRequest object) {
        if (object == null) {
            return null;
        }
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory.create(e, "Error while parsing from object to json string"),
                    RoutingRequest.class, errorReporter);
        }
        // Reached only after a serialization failure has been reported, so null here means
        // failure, while null at the top means null input.
        return null;
    }
}
