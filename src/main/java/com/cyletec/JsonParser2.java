package com.cyletec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON objects.
 *
 */
public interface JsonParser2
{
    /**
     * Parses the given JSON object into a {@link ParseResult}.
     *
     * @param consumer the {@link ActionConsumer} passed to the parser
     * @param resource the JSON object to parse
     * @return the {@link ParseResult} result object
     * @throws JSONException if the JSON object cannot be parsed
     */
    ParseResult parse(ActionConsumer consumer, JSONObject resource) throws JSONException;
}
