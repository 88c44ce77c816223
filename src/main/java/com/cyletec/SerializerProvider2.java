/*
 * Supplies the shared ValueSerializer instance as this type's StateHolder2 serializer.
 */
package com.cyletec;

public final class SerializerProvider2 {
    public final StateHolder2 serializer() {
        return ValueSerializer.INSTANCE;
    }
}
