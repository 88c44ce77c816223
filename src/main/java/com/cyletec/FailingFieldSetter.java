/*
 * Provides one shared, stateless FieldSetter whose fail method sets nothing and ends each call by
 * throwing the error Utils.classCastError builds from the builder.
 */
package com.cyletec;

public final class FailingFieldSetter implements FieldSetter {
    public static final FailingFieldSetter INSTANCE = new FailingFieldSetter();

    static {
        // Runs once at class load, handing singleton maps from FieldMessage.class to FieldInfo
        // numbers 1, 2 and 3 with DEFAULT presence to Utils.unmodifiableCopy.
        Class<FieldMessage> cls = FieldMessage.class;
        FieldPresence presence = FieldPresence.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls, new FieldInfo(1, presence)));
        Class<FieldMessage> cls2 = FieldMessage.class;
        FieldPresence presence2 = FieldPresence.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls2, new FieldInfo(2, presence2)));
        Class<FieldMessage> cls3 = FieldMessage.class;
        FieldPresence presence3 = FieldPresence.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls3, new FieldInfo(3, presence3)));
    }

    @Override
    public final void fail(Object builder, Object value) {
        throw Utils.classCastError(builder);
    }
}
