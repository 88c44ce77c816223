/*
 * FieldSetter whose reject always throws the error that CollectionUtils2.classCastError builds for
 * the first argument. Its static initializer passes two single-entry maps through unmodifiableCopy
 * without storing them. Each map links FieldMessage.class to a FieldInfo numbered 1 or 2 with
 * DEFAULT presence.
 */
package com.cyletec;

public final class OocInstaller implements FieldSetter {
        public static final OocInstaller INSTANCE = new OocInstaller();


        static {
            CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class,new FieldInfo(1, FieldPresence.DEFAULT)));
            CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class,new FieldInfo(2, FieldPresence.DEFAULT)));
        }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw CollectionUtils2.classCastError(obj);
    }
}
