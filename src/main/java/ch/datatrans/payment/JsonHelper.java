package ch.datatrans.payment;

import kotlin.collections.ArraysKt;
import com.google.gson.JsonObject;

public abstract class JsonHelper {

    /**
     * Constructs the error message for missing fields in JSON
     *
     * @param fieldNames The fields that are missing.
     * @return Error message.
     */
    public static final String missingFieldsMessage(String... fieldNames) {
        return "JSON string does not contain required field: ".concat(ArraysKt.joinToString(fieldNames, ", ", "", "", -1, "...", null));
    }

    public static final String getOptionalString(JsonObject jsonObject, String key) {
        // Only an absent key gives null; a present key goes straight to getAsString, so its value
        // must be a JSON primitive.
        if (jsonObject.has(key)) {
            return jsonObject.get(key).getAsString();
        }
        return null;
    }
}
