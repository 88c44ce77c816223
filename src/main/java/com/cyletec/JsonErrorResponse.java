/*
 * Extends the base ad error with response details, which are added to its JSON form and to its
 * toString output.
 */
package com.cyletec;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonErrorResponse extends AdErrorBase {
    public final AdResponseDetails responseInfo_;

    public JsonErrorResponse(int pCode, String pMessage, String pDetail, AdErrorBase pCause, AdResponseDetails pResponseInfo) {
        super(pCode, pMessage, pDetail, pCause);
        this.responseInfo_ = pResponseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject result = super.toJson();

        // A missing response still writes the key, holding the text "null", so the key is present
        // in both cases.
        if (this.responseInfo_ == null) {
            result.put("Response Info", "null");
        } else {
            result.put("Response Info", this.responseInfo_.toJsonObject());
        }

        return result;
    }

    @Override
    public final String toString() {
        try {
            // Pretty-prints with an indent of two spaces; if building the JSON fails, a fixed
            // message is returned instead of throwing.
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
