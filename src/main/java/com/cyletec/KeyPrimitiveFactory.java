package com.cyletec;

import java.security.GeneralSecurityException;

/**
 * Builds a DispatchHolder from key material; failures raise GeneralSecurityException.
 */
public interface KeyPrimitiveFactory {

    /** Creates a primitive from the given key. */
    DispatchHolder create(KeyMaterial keyFormat) throws GeneralSecurityException;
}
