/*
 * Converts Poi objects to and from JSON strings with the injected ObjectMapper. A null input
 * returns null without touching the mapper, and a Jackson failure is logged with the errorReporter
 * and also returns null, so callers cannot tell a null input from a failed conversion.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class PoiJsonConverter2 {

    private final ObjectMapper objectMapper;
    private final CallableScheduler errorReporter;

    public PoiJsonConverter2(ObjectMapper objectMapper, CallableScheduler errorReporter) {
        this.objectMapper = objectMapper;
        this.errorReporter = errorReporter;
    }

    public Poi fromJson(String json) {
        if (json == null) {
            return null;
        }
        Poi poi = null;
        try {
            // If readValue throws, poi keeps its null initial value and is returned after the
            // error is logged.
            poi = objectMapper.readValue(json, Poi.class);
        } catch (JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(e, "Error while parsing Poi from json string to object"), Poi.class, errorReporter);
        }
        return poi;
    }

    public String toJson(Poi poi) {
        if (poi == null) {
            return null;
        }
        String json = null;
        try {
            // If writing fails, json stays null and that null is returned after logging.
            json = objectMapper.writeValueAsString(poi);
        } catch (JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(e, "Error while parsing Poi from object to json string"), Poi.class, errorReporter);
        }
        return json;
    }
}
