/*
 * Provides one shared FieldSetter instance whose reject call never returns normally. Class loading
 * creates INSTANCE first. It then builds three single-entry maps from FieldMessage to a
 * FieldMessageImpl numbered 1, 2 and 3, all with default presence, and wraps each one through
 * CollectionUtils.
 */
package com.cyletec;

public final class TypeAdapterRegistry implements FieldSetter {
    public static final TypeAdapterRegistry INSTANCE;

    static {
        TypeAdapterRegistry typeAdapterRegistry = new TypeAdapterRegistry();
        INSTANCE = typeAdapterRegistry;
        Class<FieldMessage> cls = FieldMessage.class;
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        FieldMessageImpl fieldMessage = new FieldMessageImpl(1, fieldPresence);
        CollectionUtils.wrapMap(CollectionUtils.singletonMap(cls, fieldMessage));
        Class<FieldMessage> cls2 = FieldMessage.class;
        FieldPresence fieldPresence2 = FieldPresence.DEFAULT;
        FieldMessageImpl fieldMessage2 = new FieldMessageImpl(2, fieldPresence2);
        CollectionUtils.wrapMap(CollectionUtils.singletonMap(cls2, fieldMessage2));
        Class<FieldMessage> cls3 = FieldMessage.class;
        FieldPresence fieldPresence3 = FieldPresence.DEFAULT;
        FieldMessageImpl fieldMessage3 = new FieldMessageImpl(3, fieldPresence3);
        CollectionUtils.wrapMap(CollectionUtils.singletonMap(cls3, fieldMessage3));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw CollectionUtils.classCastError(obj);
    }
}
