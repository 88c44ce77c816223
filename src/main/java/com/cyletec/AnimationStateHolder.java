package com.cyletec;

/**
 * Mutable holder of one value shared between a lambda and its caller (the form of Kotlin's
 * Ref.ObjectRef that these callers read as {@code value}), written from its callers (ValueFilter,
 * Zip64ExtraParser, DatabaseAndTraceCallback, TaskDispatcher2, SuspendingDataLambda).
 */
public final class AnimationStateHolder<T> {
    public T value;

    public AnimationStateHolder() {
    }

    public String toString() {
        return String.valueOf(value);
    }
}
