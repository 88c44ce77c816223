/*
 * Interface for turning key material into a primitive object, which may fail with a
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeyMaterial key) throws GeneralSecurityException;
}
