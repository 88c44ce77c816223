/*
 * Writes a list of VibeSection objects as a JSON array string and reads it back. Null, empty and
 * failed cases become an empty string or an empty list instead of an exception. Failures are
 * logged through ErrorLogger with the injected reporter.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.journey.VibeSection;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public final class VibeSectionJsonMapper {

  private final ObjectMapper mapper;
  private final CallableScheduler errorReporter;

  public VibeSectionJsonMapper(final ObjectMapper mapper,
                               final CallableScheduler errorReporter) {
    this.mapper = mapper;
    this.errorReporter = errorReporter;
  }

  public String toJson(final List<VibeSection> vibeSections) {
    // An empty string stands for no sections, and fromJson maps it back to an empty list, so the
    // round trip holds.
    if (vibeSections == null || vibeSections.isEmpty()) {
      return "";
    }
    try {
      return mapper.writeValueAsString(vibeSections);
    } catch (JsonProcessingException e) {
      ErrorLogger.log(
        ErrorFactory.create(
          e,
          "Error while parsing from list of object to json array string"
        ),
        VibeSection.class,
        errorReporter
      );
      return "";
    }
  }

  public List<VibeSection> fromJson(final String vibeSections) {
    if (vibeSections == null) {
      return Collections.emptyList();
    }
    int strlen = vibeSections.length();
    int c;
    // Scans by code point, stepping two chars over surrogate pairs, only to find the first
    // non-whitespace character. The whole string is then parsed, so "  []" is parsed while "   "
    // or "" returns an empty list below.
    for (int i = 0; i < strlen; i += Character.charCount(c)) {
      c = vibeSections.codePointAt(i);
      if (!Character.isWhitespace(c)) {
        try {
          return mapper.readValue(
            vibeSections,
            TypeFactory
              .defaultInstance()
              .constructCollectionType(List.class, VibeSection.class)
          );
        } catch (JsonProcessingException e) {
          ErrorLogger.log(
            ErrorFactory.create(
              e,
              "Error while parsing from json array string to list of object"
            ),
            VibeSection.class,
            errorReporter
          );
          return Collections.emptyList();
        }
      }
    }
    return Collections.emptyList();
  }
}
