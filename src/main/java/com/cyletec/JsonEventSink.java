/*
 * Emits named events with parameters given either as a JSONObject or as a Map.
 */
package com.cyletec;

import java.util.Map;

import org.json.JSONObject;

public interface JsonEventSink {
    void emitJsonEvent(String event, JSONObject params);

    void emitEvent(String event, Map payload);
}
