/*
 * Offers null-returning getters for JSONObject: each checks has(key) first, so a missing key gives
 * null instead of a JSONException, while a key present with a value of the wrong type still
 * throws.
 */
package ch.datatrans.payment;

import org.json.JSONObject;

public abstract class JsonOptExtensions {
    /**
     * Both arguments must be non-null; getClass throws NullPointerException otherwise, and the
     * catch block rethrows it unchanged.
     */
    public static final String getStringOrNull(JSONObject jSONObject, String str) {
        try {
            jSONObject.getClass();
            str.getClass();
            return jSONObject.has(str) ? jSONObject.getString(str) : null;
        } catch (Throwable throwable) {
            // The call itself throws; the throw keyword only satisfies Java's flow rules for the
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    public static final Integer getIntOrNull(JSONObject jSONObject, String str) {
        try {
            jSONObject.getClass();
            str.getClass();
            return jSONObject.has(str) ? Integer.valueOf(jSONObject.getInt(str)) : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Boolean getBooleanOrNull(JSONObject jSONObject, String str) {
        try {
            jSONObject.getClass();
            str.getClass();
            return jSONObject.has(str) ? Boolean.valueOf(jSONObject.getBoolean(str)) : null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
