/*
 * Singleton DataSourceProvider whose set never returns normally: it throws the class-cast error
 * that CollectionUtils2 builds from its first argument.
 */
package com.cyletec;

public final class UnsupportedMerger implements DataSourceProvider {
    public static final UnsupportedMerger instance = new UnsupportedMerger();

    static {
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldAnnotation.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
    }

    @Override
    public final void set(Object obj, Object obj2) {
        throw CollectionUtils2.classCastError(obj);
    }
}
