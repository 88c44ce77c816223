/*
 * A final JSONObject subtype that declares nothing of its own.
 */
package com.cyletec;

import org.json.JSONObject;

public final class JsonObjectWrapper extends JSONObject {
}
