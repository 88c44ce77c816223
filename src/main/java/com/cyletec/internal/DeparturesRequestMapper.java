/*
 * Converts DeparturesRequest objects to and from JSON with the injected ObjectMapper. A null input
 * returns null, and a Jackson failure is logged through ErrorLogger with the error handler instead
 * of being thrown.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class DeparturesRequestMapper {

    private final ObjectMapper mapper;
    private final CallableScheduler errorHandler;

    public DeparturesRequestMapper(final ObjectMapper mapper, final CallableScheduler errorHandler) {
        this.mapper = mapper;
        this.errorHandler = errorHandler;
    }

    public DeparturesRequest parseRequest(final String json) {
        if(json == null) {
            return null;
        }
        // On a parse failure the error is logged and null is returned, so callers cannot tell
        // malformed JSON apart from null input.
        try {
            return mapper.readValue(json, DeparturesRequest.class);
        } catch (final JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(e, "Error while parsing from json string to object")
                , DeparturesRequest.class
                , errorHandler
            );
        }
        return null;
    }

    public String serializeRequest(final DeparturesRequest departuresRequest) {
        if(departuresRequest == null) {
            return null;
        }
        // A serialization failure is handled the same way as in parseRequest and also gives null.
        try {
            return mapper.writeValueAsString(departuresRequest);
        } catch (final JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(e, "Error while parsing DeparturesRequest from object to json string")
                , DeparturesRequest.class
                , errorHandler
            );
        }
        return null;
    }
}
