/*
 * Singleton DataSourceProvider whose rejectSet always throws. Loading the class first creates
 * INSTANCE, then builds five single-entry maps from Option.class to DataSpecHolder values 1
 * through 5, each with SigningMode.DEFAULT, and passes each map to
 * CollectionUtils2.unmodifiableCopy.
 */
package com.cyletec;

import java.util.Map;

public final class FieldRegistryReject5 implements DataSourceProvider {

    public static final FieldRegistryReject5 INSTANCE = new FieldRegistryReject5();

    static {
        // Maps are built in ascending order, and each is handed to unmodifiableCopy before the
        // next one is made.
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
        final Map m4 = CollectionUtils2.singletonMap(Option.class, new DataSpecHolder
        (
            4, SigningMode.DEFAULT
        ));
        CollectionUtils2.unmodifiableCopy(m4);
        final Map m5 = CollectionUtils2.singletonMap(Option.class, new DataSpecHolder
        (
            5, SigningMode.DEFAULT
        ));
        CollectionUtils2.unmodifiableCopy(m5);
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
