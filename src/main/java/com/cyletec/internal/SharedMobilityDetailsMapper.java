/*
 * Converts SharedMobilityDetails to and from JSON text with the injected Jackson ObjectMapper.
 * Null input gives null output. A JsonProcessingException is logged through ErrorLogger with the
 * error reporter and also yields null, so callers cannot tell null input from a failed conversion.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.mobility.SharedMobilityDetails;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SharedMobilityDetailsMapper {

    private final ObjectMapper mapper;

    private final CallableScheduler errorReporter;

    public SharedMobilityDetailsMapper(
            final ObjectMapper mapper,
            final CallableScheduler errorReporter
    ) {

        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    public SharedMobilityDetails fromJson(final String serialized) {

        if (serialized == null) {

            return null;
        }

        try {

            return mapper.readValue(serialized, SharedMobilityDetails.class);
        }
        catch (final JsonProcessingException e) {

            // The parse error is reported rather than thrown, so a malformed string never reaches
            // the caller as an exception.
            ErrorLogger.log(
                    ErrorFactory.create(e, "Error while parsing from json string to object"),
                    SharedMobilityDetails.class,
                    errorReporter);
        }

        return null;
    }

    public String toJson(final SharedMobilityDetails object) {

        if (object == null) {

            return null;
        }

        try {

            return mapper.writeValueAsString(object);
        }
        catch (final JsonProcessingException e) {

            // Write failures follow the same pattern: they are logged, then null is returned.
            ErrorLogger.log(
                    ErrorFactory.create(e, "Error while parsing from object to json string"),
                    SharedMobilityDetails.class,
                    errorReporter);
        }

        return null;
    }
}
