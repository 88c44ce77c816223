/*
 * Returns the shared SessionDetailsSerializer instance, typed as StateHolder2, on each call.
 */
package com.cyletec;

public final class SerializerProvider3 {
    public final StateHolder2 serializer() {
        return SessionDetailsSerializer.INSTANCE;
    }
}
