/*
 * Returns the shared SerializerImpl instance, typed as StateHolder2, from serializer().
 */
package com.cyletec;

public final class SerializerHolder {
    public final StateHolder2 serializer() {
        return SerializerImpl.INSTANCE;
    }
}
