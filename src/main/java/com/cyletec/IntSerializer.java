/*
 * Stateless singleton serializer for int values. getState exposes a primitive descriptor named
 * kotlin.Int, handle reads an int, and update writes any Number argument through intValue, so a
 * Long is narrowed.
 */
package com.cyletec;

public final class IntSerializer implements StateHolder2 {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final TypeDescriptor3 getState() {
        return descriptor;
    }

    @Override
    public final Object handle(RequestConfig requestConfig) {
        return requestConfig.readInt();
    }

    @Override
    public final void update(AnimationRunner animationRunner, Object obj) {
        animationRunner.writeInt(((Number) obj).intValue());
    }
}
