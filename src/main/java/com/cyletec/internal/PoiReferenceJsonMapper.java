/*
 * Converts PoiReference objects to and from JSON with the injected Jackson mapper. Failures are
 * reported through ErrorLogger with the given reporter instead of being thrown.
 */
package com.cyletec.internal;

import com.cyletec.CallableScheduler;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.model.domain.place.PoiReference;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class PoiReferenceJsonMapper {

  private final ObjectMapper mapper;
  private final CallableScheduler errorReporter;

  public PoiReferenceJsonMapper(final ObjectMapper mapper, final CallableScheduler errorReporter) {
    this.mapper = mapper;
    this.errorReporter = errorReporter;
  }

  public PoiReference deserialize(final String poiReferenceJson) {
    // A null input gives null, and a parse failure also gives null, so callers cannot tell the two
    // apart.
    if (poiReferenceJson == null) {
      return null;
    }
    try {
      // Only JsonProcessingException is caught below, so runtime exceptions from Jackson still
      // propagate.
      return mapper.readValue(poiReferenceJson, PoiReference.class);
    } catch (JsonProcessingException e) {
      ErrorLogger.log(
          ErrorFactory.create(e, "Error while deserialising json string to PoiReference object"),
          PoiReference.class,
          errorReporter
      );
      return null;
    }
  }

  public String serialize(final PoiReference poiReference) {
    // A null reference gives null, which matches deserialize, so null survives a round trip.
    if (poiReference == null) {
      return null;
    }
    try {
      return mapper.writeValueAsString(poiReference);
    } catch (JsonProcessingException e) {
      ErrorLogger.log(
          ErrorFactory.create(e, "Error while serialising PoiReference object to json string"),
          PoiReference.class,
          errorReporter
      );
      return null;
    }
  }
}
