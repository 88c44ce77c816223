/*
 * Singleton DataSourceProvider whose set accepts no input. Every call throws the exception that
 * Utils.unexpectedType builds from obj, so bundle is never read.
 */
package com.cyletec;

public final class FieldMessageRegistrar implements DataSourceProvider {
    public static final FieldMessageRegistrar INSTANCE = new FieldMessageRegistrar();

    static {
        Class<FieldMessage> cls = FieldMessage.class;
        SigningMode mode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.mapOf(cls, new DataSpecHolder(1, mode)));
        Class<FieldMessage> cls2 = FieldMessage.class;
        SigningMode mode2 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.mapOf(cls2, new DataSpecHolder(2, mode2)));
    }

    @Override
    public final void set(Object obj, Object bundle) {
        throw Utils.unexpectedType(obj);
    }
}
