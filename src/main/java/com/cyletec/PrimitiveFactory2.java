/*
 * Contract for building a CryptoPrimitive from a PlaceListUtils, which may fail with
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    CryptoPrimitive createPrimitive(PlaceListUtils placeListUtils) throws GeneralSecurityException;
}
