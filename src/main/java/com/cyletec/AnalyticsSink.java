/*
 * Receives tracked events as a bare name, a name with JSON data, or a pair of strings.
 */
package com.cyletec;

import org.json.JSONObject;

public interface AnalyticsSink {
    void track(String event);

    void trackWithData(String event, JSONObject data);

    void trackPair(String first, String second);
}
