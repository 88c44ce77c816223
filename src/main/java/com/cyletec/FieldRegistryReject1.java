/*
 * Singleton DataSourceProvider whose rejectSet always throws. Loading the class first creates
 * INSTANCE, then builds three single-entry maps from Option.class to DataSpecHolder values 1, 2
 * and 3, each with SigningMode.DEFAULT, and passes each map to CollectionUtils2.unmodifiableCopy.
 */
package com.cyletec;

import java.util.Map;

public final class FieldRegistryReject1 implements DataSourceProvider {

    public static final FieldRegistryReject1 INSTANCE = new FieldRegistryReject1();

    static {
        final Map m1 = CollectionUtils2.singletonMap(Option.class, new DataSpecHolder
        (
            1, SigningMode.DEFAULT
        ));
        CollectionUtils2.unmodifiableCopy(m1);
        final Map m2 = CollectionUtils2.singletonMap(Option.class, new DataSpecHolder
        (
            2, SigningMode.DEFAULT
        ));
        CollectionUtils2.unmodifiableCopy(m2);
        final Map m3 = CollectionUtils2.singletonMap(Option.class, new DataSpecHolder
        (
            3, SigningMode.DEFAULT
        ));
        CollectionUtils2.unmodifiableCopy(m3);
    }

    @Override
    public void rejectSet
    (
        final Object fieldDataSource, final Object fieldValue
    )
    {
        // Throws the error that classCastError builds from fieldDataSource; fieldValue plays no
        // part.
        throw CollectionUtils2.classCastError(fieldDataSource);
    }
}
