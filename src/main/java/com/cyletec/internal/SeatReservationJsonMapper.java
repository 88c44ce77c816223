/*
 * Converts lists of seat reservations to and from JSON array text with the given Jackson
 * ObjectMapper. Both directions treat absent input as empty: a null or empty list becomes an empty
 * string, and null or blank text becomes an empty list. Jackson processing failures are logged
 * through ErrorLogger with the error reporter and answered with those same empty values, so
 * callers get no checked exception.
 */
package com.cyletec.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.journey.VibeSeatReservation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class SeatReservationJsonMapper {

    private final ObjectMapper objectMapper;
    private final CallableScheduler errorReporter;

    public SeatReservationJsonMapper(final ObjectMapper objectMapper, final CallableScheduler errorReporter) {

        this.objectMapper = objectMapper;
        this.errorReporter = errorReporter;
    }

    @NonNull
    public String toJson(@Nullable final List<VibeSeatReservation> reservations) {

        // Null and an empty list both give "", which fromJson reads back as an empty list.
        if (null == reservations || reservations.isEmpty()) {
            return "";
        }
        try {
            return this.objectMapper.writeValueAsString(reservations);
        }
        catch (final JsonProcessingException e) {
            ErrorLogger.log(ErrorFactory.create(e, "Error while parsing from list of object to json array string"), VibeSeatReservation.class, this.errorReporter);
            return "";
        }
    }

    @NonNull
    public List<VibeSeatReservation> fromJson(@Nullable final String json) {

        if (null != json) {
            final int length = json.length();
            int codePoint;
            // Only parse when the text contains at least one non-whitespace character.
            for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                codePoint = json.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    try {
                        // The element type is given explicitly so Jackson builds
                        // VibeSeatReservation objects instead of plain maps.
                        return this.objectMapper.readValue(json, TypeFactory.defaultInstance().constructCollectionType(List.class, VibeSeatReservation.class));
                    }
                    catch (final JsonProcessingException e) {
                        ErrorLogger.log(ErrorFactory.create(e, "Error while parsing from json array string to list of object"), VibeSeatReservation.class, this.errorReporter);
                        return Collections.emptyList();
                    }
                }
            }
        }
        return Collections.emptyList();
    }
}
