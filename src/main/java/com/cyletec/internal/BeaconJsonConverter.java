/*
 * Converts beacon reports between objects and JSON text using the supplied Jackson mapper.
 * Failures are logged through ErrorLogger against BeaconSighting with the supplied scheduler and
 * are not thrown. serialize writes one report and is shared by toJson and toJsonArray. toJsonArray
 * joins the usable results with commas. parseBeacons reads a JSON array back into a list and
 * returns an empty list for null, blank or malformed text.
 */
package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.TextUtils2;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class BeaconJsonConverter {
    private final ObjectMapper mapper;
    private final CallableScheduler reporter;

    public BeaconJsonConverter(ObjectMapper mapper, CallableScheduler reporter) {
        this.mapper = mapper;
        this.reporter = reporter;
    }

    /**
     * Returns null instead of throwing when Jackson cannot write the report, after logging the
     * error.
     */
    private String serialize(BeaconReport beacon) {
        try {
            return mapper.writeValueAsString(beacon);
        } catch (JsonProcessingException e) {
            ErrorLogger.log((ReportableError.Builder) ErrorFactory.fromException(e, "Error while parsing BeaconInfo from object to json string"), BeaconSighting.class, reporter);
            return null;
        }
    }

    /**
     * Static entry point that delegates to the private serialize, so it returns null on the same
     * failures.
     */
    public static String toJson(BeaconJsonConverter converter, BeaconReport beacon) {
        return converter.serialize(beacon);
    }

    public String toJsonArray(List<BeaconReport> beacons) {
        // Null or empty input gives null, not an empty array string.
        if (beacons == null || beacons.isEmpty()) {
            return null;
        }
        // Reports that serialize to null or to an empty string are dropped. For three reports
        // where the second fails, the joined text holds only the first and third, separated by one
        // comma.
        String beaconsString = beacons.stream()
                .map(this::serialize)
                .filter(e -> e != null && !e.isEmpty())
                .collect(Collectors.joining(","));
        return TextUtils2.appendStringChar(new StringBuilder("["), beaconsString, ']');
    }

    /**
     * Returns Collections.EMPTY_LIST for null, empty, whitespace-only or malformed text; that list
     * is immutable, so callers must not add to it.
     */
    public List<BeaconReport> parseBeacons(String json) {
        if (json != null) {
            int length = json.length();
            int codePoint;
            // only parse when the text holds something other than whitespace
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                // Stepping by code point tests supplementary characters whole. The first
                // non-whitespace character triggers a parse of the entire string, so the loop
                // never goes past it.
                codePoint = json.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    try {
                        return mapper.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, BeaconReport.class));
                    } catch (JsonProcessingException e) {
                        ErrorLogger.log((ReportableError.Builder) ErrorFactory.fromException(e, "Error while parsing Beacons from json string to object"), BeaconSighting.class, reporter);
                        return Collections.EMPTY_LIST;
                    }
                }
            }
        }
        return Collections.EMPTY_LIST;
    }
}
