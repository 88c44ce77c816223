/*
 * Singleton DataSourceProvider whose fail method always ends by throwing a class cast error built
 * from its first argument.
 */
package com.cyletec;

public final class ErrorMapperRegistry implements DataSourceProvider {
    public static final ErrorMapperRegistry INSTANCE;

    static {
        ErrorMapperRegistry errorMapperRegistry = new ErrorMapperRegistry();
        INSTANCE = errorMapperRegistry;
        // Each of these statements builds an unmodifiable single-entry map from Option.class to a
        // DataSpecHolder, with ids 1 through 6 and SigningMode.DEFAULT.
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(5, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(6, SigningMode.DEFAULT)));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void fail(Object obj, Object obj2) {
        // Every call throws, and obj only serves as input to the error that Utils.classCastError
        // builds.
        throw Utils.classCastError(obj);
    }
}
