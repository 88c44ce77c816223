/*
 * Singleton DataSourceProvider whose throwUnsupported always throws.
 */
package com.cyletec;

public final class TypeRegistrar implements DataSourceProvider {
    public static final TypeRegistrar INSTANCE;

    static {
        TypeRegistrar typeRegistrar = new TypeRegistrar();
        INSTANCE = typeRegistrar;
        SigningMode mode = SigningMode.DEFAULT;
        // Each of the three statements builds an unmodifiable single-entry map from Option.class
        // to a DataSpecHolder numbered 1, 2 or 3 with SigningMode.DEFAULT.
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, mode)));
        SigningMode mode2 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, mode2)));
        SigningMode mode3 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, mode3)));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void throwUnsupported(Object obj, Object obj2) {
        // Throws the error that Utils.classCastError builds from the first argument; the second is
        // not used.
        throw Utils.classCastError(obj);
    }
}
