/*
 * Encrypts and decrypts byte arrays along with associated data, reporting failures as
 * GeneralSecurityException.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public interface SymmetricCipher
{
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
