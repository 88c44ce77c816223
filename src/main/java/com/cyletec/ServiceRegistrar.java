/*
 * Singleton FieldSetter whose apply never returns normally. The static block builds unmodifiable
 * single-entry maps from FieldMessage to FieldInfo, using 1, 2 and 3 with the DEFAULT presence.
 */
package com.cyletec;

public final class ServiceRegistrar implements FieldSetter {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        Class cls = FieldMessage.class;
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(cls, new FieldInfo(1, fieldPresence)));
        Class cls2 = FieldMessage.class;
        FieldPresence fieldPresence2 = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(cls2, new FieldInfo(2, fieldPresence2)));
        Class cls3 = FieldMessage.class;
        FieldPresence fieldPresence3 = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(cls3, new FieldInfo(3, fieldPresence3)));
    }

    @Override
    public final void apply(Object field, Object messageType) {
        // Throws whatever CollectionUtils2.classCastError produces for field.
        throw CollectionUtils2.classCastError(field);
    }
}
