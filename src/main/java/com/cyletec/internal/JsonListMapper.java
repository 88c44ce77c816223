/*
 * Converts lists of OfferCodeItem to and from JSON text with the injected Jackson ObjectMapper.
 * Jackson failures are not thrown to the caller: they are handed to ErrorLogger together with the
 * supplied scheduler, and a fallback value is returned.
 */
package com.cyletec.internal;

import com.cyletec.OfferCodeItem;
import com.cyletec.ErrorFactory;
import com.cyletec.ErrorLogger;
import com.cyletec.CallbackScheduler;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.List;

public class JsonListMapper {

  private final ObjectMapper mapper;
  private final CallbackScheduler errorReporter;

  public JsonListMapper(ObjectMapper mapper, CallbackScheduler errorReporter) {
    this.mapper = mapper;
    this.errorReporter = errorReporter;
  }

  /**
   * A null list returns null rather than the text "null". A JsonProcessingException also returns
   * null, so callers cannot tell the two cases apart.
   */
  public String toJson(List<OfferCodeItem> dataList) {
    if (dataList == null){
      return null;
    }

    try {
      return mapper.writeValueAsString(dataList);
    } catch (JsonProcessingException error) {
      SdkError.ParserError parserError = (ParsingErrorEvent.Builder) ErrorFactory.create(error, "Error while parsing from list of object to json array string");
      ErrorLogger.log(parserError, OfferCodeItem.class, errorReporter);
      return null;
    }
  }

  /**
   * Null input and malformed JSON both give Collections.emptyList(), which is immutable. A valid
   * JSON array gives a list of OfferCodeItem.
   */
  public List<OfferCodeItem> fromJson(String dataJson) {
    if(dataJson == null) {
      return Collections.emptyList();
    }
    // The element type is given as a collection JavaType so that Jackson builds OfferCodeItem
    // instances rather than generic maps.
    JavaType listOfType = TypeFactory
        .defaultInstance().constructCollectionType(List.class, OfferCodeItem.class);

    try {
      return mapper.readValue(dataJson, listOfType);
    } catch (JsonProcessingException error) {
      SdkError.ParserError parserError = (ParsingErrorEvent.Builder) ErrorFactory.create(error, "Error while parsing from json string to object");
      ErrorLogger.log(parserError, OfferCodeItem.class, errorReporter);
      return Collections.emptyList();
    }
  }
}
