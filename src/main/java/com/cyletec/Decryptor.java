/*
 * Contract for turning a PlaceListUtils value into an object, failing with
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface Decryptor {
    Object decrypt(PlaceListUtils data) throws GeneralSecurityException;
}
