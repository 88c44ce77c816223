package com.cyletec;

import org.json.JSONObject;

/** Stand-in written from its callers: optional string fields of the bundled library metadata JSON. */
public final class ResourceNames {
    private ResourceNames() {
    }

    /** The string at key, or null when the key is missing or holds JSON null. */
    public static String readString(String key, JSONObject json) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
