package com.cyletec;

/**
 * A provider that always hands out the one instance it was built with.
 */
public final class SourceRef implements Provider2 {
    public final Object value;
    public final Object instance;

    private SourceRef(Object value) {
        this.value = value;
        this.instance = value;
    }

    public static SourceRef of(Object value) {
        if (value == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new SourceRef(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
