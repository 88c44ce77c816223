/*
 * Reads the nanoseconds property of a Firebase Timestamp. NANOSECONDS is built in the static
 * initializer with the owner class, name and getter signature. get casts its argument to Timestamp
 * and returns its b field, so any other type throws ClassCastException.
 */
package com.cyletec;

import com.google.firebase.Timestamp;

public final class NanosecondsProperty extends PropertyAccessor {
    public static final NanosecondsProperty NANOSECONDS;

    static {
        NANOSECONDS = new NanosecondsProperty(Timestamp.class,"nanoseconds","getNanoseconds()I");
    }

    @Override
    public final Object get(Object obj) {
        return ((Timestamp) obj).b;
    }

    public NanosecondsProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

}
