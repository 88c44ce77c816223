/*
 * Singleton DataSourceProvider whose set always throws the class-cast error built from its first
 * argument. Its three static blocks run in textual order when the class loads.
 */
package com.cyletec;

public final class UnsupportedMergerWithDefaults implements DataSourceProvider {
    public static final UnsupportedMergerWithDefaults instance = new UnsupportedMergerWithDefaults();

    static {
        // Each block passes a one-entry map from FieldAnnotation to a DataSpecHolder, coded 1, 2
        // and 3 in turn, to unmodifiableCopy.
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldAnnotation.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
    }

    static {
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldAnnotation.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
    }

    static {
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldAnnotation.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void set(Object obj, Object obj2) {
        throw CollectionUtils2.classCastError(obj);
    }
}
