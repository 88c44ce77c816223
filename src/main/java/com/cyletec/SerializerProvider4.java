/*
 * Each serializer call returns the shared SerializerHolder.INSTANCE.
 */
package com.cyletec;

public final class SerializerProvider4 {
    public final StateHolder2 serializer() {
        return SerializerHolder.INSTANCE;
    }
}
