/*
 * Singleton provider whose encode never returns normally: every call throws the throwable that
 * Utils.classCastError builds from the value. Loading the class also builds four single-entry maps
 * keyed by Option.class, with holder numbers 1 to 4.
 */
package com.cyletec;

public final class ThrowingFunctionRegistry implements DataSourceProvider {
    public static final ThrowingFunctionRegistry INSTANCE = new ThrowingFunctionRegistry();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Utils.classCastError(value);
    }
}
