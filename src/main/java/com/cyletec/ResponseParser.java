/*
 * Turns an arbitrary input into a CallbackFuture, declaring parse, application, I/O and JSON
 * failures.
 */
package com.cyletec;

import java.io.IOException;

import org.json.JSONException;

public interface ResponseParser {
    CallbackFuture parse(final Object p0) throws KeyParseException, AppException, DataFailure, IOException, JSONException;
}
