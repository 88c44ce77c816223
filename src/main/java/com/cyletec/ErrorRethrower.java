/*
 * A single shared provider whose accept never returns normally. It throws the error that
 * Utils.classCastError builds from the first argument.
 */
package com.cyletec;

public final class ErrorRethrower implements DataSourceProvider {

    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(KeyParameters.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
    }

    @Override
    public final void accept(Object o, Object ignored) {
        throw Utils.classCastError(o);
    }

}
