/*
 * Singleton DataSourceProvider whose throwUnsupported always throws the error that
 * Utils.classCastError builds from its first argument.
 */
package com.cyletec;

public final class UnsupportedOperationHandler
        implements DataSourceProvider {

    public static final UnsupportedOperationHandler INSTANCE =
            new UnsupportedOperationHandler();

    @Override
    public final void throwUnsupported(Object arg1, Object arg2) {
        throw Utils.classCastError(arg1);
    }

    static {
        // Class initialization builds unmodifiable copies of two singleton maps from Option.class
        // to DataSpecHolder values that use SigningMode.DEFAULT.
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class,
                new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class,
                new DataSpecHolder(2, SigningMode.DEFAULT)));
    }
}
