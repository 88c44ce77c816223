/*
 * Singleton DataSourceProvider whose static block runs the Utils map helpers once when the class
 * loads; accept never returns normally, because it throws whatever Utils.classCastError produces
 * for the key.
 */
package com.cyletec;

public final class ProtoSchemaRegistrar implements DataSourceProvider {
    public static final ProtoSchemaRegistrar INSTANCE = new ProtoSchemaRegistrar();

    static {
        DataSpecHolder d = new DataSpecHolder(1, SigningMode.DEFAULT);
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, d));
        DataSpecHolder d2 = new DataSpecHolder(2, SigningMode.DEFAULT);
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, d2));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void accept(Object k, Object v) {
        throw Utils.classCastError(k);
    }
}
