/*
 * Encoder singleton whose encode always throws the error that Utils.classCastError builds for the
 * given value.
 */
package com.cyletec;

public final class ThrowingEncoder implements DataSourceProvider {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        FieldName.of("clsId");
    }

    @Override
    public final void encode(Object user, Object key) {
        throw Utils.classCastError(user);
    }
}
