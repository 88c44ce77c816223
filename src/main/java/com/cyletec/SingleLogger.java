package com.cyletec;

public abstract class SingleLogger {

    public static Single toSingleOrError(final String id, final Maybe2 source) {
        IllegalStateException exception = new IllegalStateException(id);
        return source.toMaybe(Single.error(exception));
    }

}
