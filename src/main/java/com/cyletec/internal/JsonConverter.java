/*
 * Converts TrackingEvent objects to and from JSON strings with the given Jackson ObjectMapper.
 * Both directions map null input to null. On a Jackson processing error they report the error
 * through ErrorLogger with the error dispatcher and return null instead of throwing. Callers must
 * therefore read null as either absent input or a failed conversion.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonConverter {

    private final ObjectMapper mapper;
    private final CallableScheduler errorDispatcher;

    public JsonConverter(ObjectMapper mapper, CallableScheduler errorDispatcher) {
        this.mapper = mapper;
        this.errorDispatcher = errorDispatcher;
    }

    public TrackingEvent fromJson(String json) {
        if (json == null) {
            return null;
        }

        try {
            return mapper.readValue(json, TrackingEvent.class);
        } catch (JsonProcessingException e) {
            // Only JsonProcessingException is caught; any other runtime exception from the mapper
            // still reaches the caller.
            ErrorLogger.report(ErrorFactory.create(e,
                            "Error while parsing from json string to object"), //NON-NLS
                    TrackingEvent.class, errorDispatcher);
            return null;
        }
    }

    public String toJson(TrackingEvent event) {
        if (event == null) {
            return null;
        }

        try {
            return mapper.writeValueAsString(event);
        } catch (JsonProcessingException e) {
            ErrorLogger.report(ErrorFactory.create(e,
                            "Error while parsing from object to json string"), //NON-NLS
                    TrackingEvent.class, errorDispatcher);
            return null;
        }
    }
}
