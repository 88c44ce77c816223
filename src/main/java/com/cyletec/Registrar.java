/*
 * Offers a shared INSTANCE whose accept never returns normally: it throws the error
 * Utils.classCastError builds from its first argument.
 */
package com.cyletec;

public final class Registrar implements DataSourceProvider {

    public static final Registrar INSTANCE = new Registrar();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Utils.classCastError(obj);
    }
}
