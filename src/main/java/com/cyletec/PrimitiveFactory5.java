/*
 * Contract for building a primitive from two Result2 values and reporting the primitive and key
 * classes involved. Construction may fail with GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory5 {
    Object getPrimitive(Result2 first, Result2 second) throws GeneralSecurityException;

    Class getPrimitiveClass();

    Class getKeyClass();
}
