/*
 * Exposes a single shared DataSourceProvider through INSTANCE. Its encode never writes anything:
 * it always throws the exception that Utils.newException builds from the first argument, and the
 * second argument is not read.
 */
package com.cyletec;

public final class ClassRegistrar2 implements DataSourceProvider {
    public static final ClassRegistrar2 INSTANCE = new ClassRegistrar2();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
    }

    @Override
    public final void encode(Object o, Object o1) {
        throw Utils.newException(o);
    }
}
