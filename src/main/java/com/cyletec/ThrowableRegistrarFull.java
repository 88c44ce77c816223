/*
 * Shared DataSourceProvider singleton. Class loading builds five unmodifiable single-entry maps
 * from Labs.class to FieldInfo numbered 1 to 5 with FieldPresence.DEFAULT. handle never returns
 * normally: it throws what CollectionUtils2.classCastError produces for its first argument and
 * ignores the second.
 */
package com.cyletec;

public final class ThrowableRegistrarFull implements DataSourceProvider
{
    public static final ThrowableRegistrarFull instance;
    
    static {
        instance = new ThrowableRegistrarFull();
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(1, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(2, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(3, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(4, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(Labs.class, new FieldInfo(5, FieldPresence.DEFAULT)));
    }
    
    @Override
    public final void handle(final Object o, final Object o2) {
        throw CollectionUtils2.classCastError(o);
    }
}
