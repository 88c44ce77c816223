/*
 * Singleton Gson element for a null value. A copy returns the shared instance, every
 * JsonNullElement equals every other, and all share one class-based hash code.
 */
package com.cyletec;

import com.google.gson.JsonElement;

public final class JsonNullElement extends JsonElement {
    public static final JsonNullElement INSTANCE = new JsonNullElement();

    @Override
    public final JsonElement deepCopy() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof JsonNullElement;
    }

    @Override
    public final int hashCode() {
        return JsonNullElement.class.hashCode();
    }
}
