package com.cyletec;

public final class SerializerCompanion {
    /**
     * Every call returns the same shared ModelSerializer.INSTANCE.
     */
    public final StateHolder2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
