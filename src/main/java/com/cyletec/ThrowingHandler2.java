/*
 * A singleton `FieldSetter` whose `set` always throws the error built from `target`, whatever the
 * value.
 */
package com.cyletec;

public final class ThrowingHandler2 implements FieldSetter {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(1, FieldPresence.DEFAULT)));
    }

    @Override
    public final void set(Object target, Object value) {
        throw CollectionUtils2.classCastError(target);
    }
}
