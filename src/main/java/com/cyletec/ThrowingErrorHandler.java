/*
 * Shared, stateless DataSourceProvider whose handleError never returns normally. It always throws
 * the throwable that Utils.classCastError builds from the source, ignoring the error argument.
 */
package com.cyletec;

public final class ThrowingErrorHandler implements DataSourceProvider {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        Class<Option> keyType = Option.class;
        SigningMode signingMode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(keyType, new DataSpecHolder(1, signingMode)));
    }

    @Override
    public final void handleError(Object source, Object error) {
        throw Utils.classCastError(source);
    }
}
