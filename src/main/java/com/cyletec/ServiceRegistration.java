/*
 * Singleton DataSourceProvider whose error handler always throws the error that
 * Utils.classCastError builds from the first argument. The second argument is ignored.
 */
package com.cyletec;

public final class ServiceRegistration implements DataSourceProvider {
    public static final ServiceRegistration INSTANCE = new ServiceRegistration();

    static {
        SigningMode signingMode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(FieldProperty.class, new DataSpecHolder(1, signingMode)));
        SigningMode signingMode2 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(FieldProperty.class, new DataSpecHolder(2, signingMode2)));
        SigningMode signingMode3 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(FieldProperty.class, new DataSpecHolder(3, signingMode3)));
        SigningMode signingMode4 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(FieldProperty.class, new DataSpecHolder(4, signingMode4)));
    }

    @Override
    public final void handleError(Object obj, Object obj2) {
        throw Utils.classCastError(obj);
    }
}
