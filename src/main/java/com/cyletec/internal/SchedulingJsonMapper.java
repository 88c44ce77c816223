/*
 * Converts Scheduling objects to and from JSON text with Jackson, for the repository database's
 * type converters. A null input gives null, and a parse or write failure is logged through the
 * error handler and also gives null, so callers cannot tell the two apart.
 */
package com.cyletec.internal;

import com.cyletec.ErrorFactory;
import com.cyletec.model.domain.journey.Scheduling;
import com.cyletec.ErrorLogger;
import com.cyletec.CallableScheduler;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SchedulingJsonMapper {

    private final ObjectMapper mapper;

    private final CallableScheduler errorHandler;

    public SchedulingJsonMapper(ObjectMapper mapper, CallableScheduler errorHandler) {
        this.mapper = mapper;
        this.errorHandler = errorHandler;
    }

    public Scheduling fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, Scheduling.class);
        } catch (JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(
                    e,
                    "Error while parsing from json string to object"),
                    Scheduling.class,
                    errorHandler);
            return null;
        }
    }

    public String toJson(Scheduling input) {
        if (input == null) {
            return null;
        }
        try {
            return mapper.writeValueAsString(input);
        } catch (JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(
                    e,
                    "Error while parsing from object to json string"),
                    Scheduling.class,
                    errorHandler);
            return null;
        }
    }
}
