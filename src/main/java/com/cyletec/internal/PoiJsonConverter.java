/*
 * Converts Poi lists to and from JSON text with the injected ObjectMapper, reporting Jackson
 * failures through ErrorLogger with the given CallableScheduler instead of throwing. Each
 * direction falls back to a neutral value: an empty string when writing, an empty list when
 * reading.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

/**
 * JSON converter for {@link Poi} lists.
 */
public final class PoiJsonConverter {

    private final ObjectMapper mapper;
    private final CallableScheduler errorReporter;

    public PoiJsonConverter(final ObjectMapper mapper,
                            final CallableScheduler errorReporter) {
        this.mapper = mapper;
        this.errorReporter = errorReporter;
    }

    public String toJson(final List<Poi> list) {
        // Null and empty lists give an empty string rather than "[]", and fromJson reads that back
        // as an empty list.
        if (list == null || list.isEmpty()) {
            return "";
        }
        String json = "";
        try {
            json = this.mapper.writeValueAsString(list);
        } catch (final JsonProcessingException ex) {
            ErrorLogger.report(
                    ErrorFactory.create(ex, "Error while parsing from list of object to json array string"), Poi.class, errorReporter);
        }
        return json;
    }

    public List<Poi> fromJson(final String json) {
        List<Poi> ret = Collections.emptyList();
        if (json == null) {
            return ret;
        }
        final int length = json.length();
        // Skips leading whitespace one code point at a time; an empty or all-whitespace string
        // ends the loop without parsing. For "  []" the loop stops at index 2 and parses the whole
        // string, giving an empty list.
        for (int i = 0; i < length;) {
            final int codePoint = json.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                try {
                    final TypeFactory typeFactory = TypeFactory.defaultInstance();
                    final CollectionType poiListType = typeFactory.constructCollectionType(
                            List.class, Poi.class);
                    ret = this.mapper.readValue(json, poiListType);
                } catch (final JsonProcessingException ex) {
                    ErrorLogger.report(
                        ErrorFactory.create(ex, "Error while parsing from json array string to list of object"), Poi.class, this.errorReporter);
                    ret = Collections.emptyList();
                }
                // Only the first non-whitespace code point triggers a parse, so the loop never
                // runs past it.
                break;
            }
            // charCount steps over both chars of a surrogate pair so that codePointAt stays
            // aligned.
            i = i + Character.charCount(codePoint);
        }
        return ret;
    }
}
