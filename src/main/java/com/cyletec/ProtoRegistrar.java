/*
 * Singleton DataSourceProvider whose handle method never returns normally. It throws the error
 * that Utils.classCastError builds from its first argument.
 */
package com.cyletec;

public final class ProtoRegistrar implements DataSourceProvider {
    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    @Override
    public final void handle(Object obj, Object other) {
        throw Utils.classCastError(obj);
    }

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
    }
}
