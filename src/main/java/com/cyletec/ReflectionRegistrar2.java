/*
 * Shared DataSourceProvider singleton whose handle never returns normally and throws what
 * CollectionUtils2.classCastError produces for the first argument. Class loading builds
 * unmodifiable single-entry maps from Labs.class to FieldInfo numbered 1 to 3.
 */
package com.cyletec;

public final class ReflectionRegistrar2 implements DataSourceProvider {
    public static final ReflectionRegistrar2 instance;

    static {
        instance = new ReflectionRegistrar2();
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(1, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(2, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void handle(final Object o, final Object o2) {
        throw CollectionUtils2.classCastError(o);
    }
}
