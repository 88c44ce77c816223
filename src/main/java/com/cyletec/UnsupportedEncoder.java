/*
 * Shared encoder whose encode writes nothing: every call throws the error that
 * Utils.classCastError builds from the data it was given.
 */
package com.cyletec;

public final class UnsupportedEncoder implements DataSourceProvider {

    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        Class<ARGB8888> type = ARGB8888.class;
        SigningMode mode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(type, new DataSpecHolder(1, mode)));
    }

    @Override
    public final void encode(Object data, Object encoder) {
        throw Utils.classCastError(data);
    }
}
