/*
 * Factory contract returning a cipher object for a transformation and provider, with the standard
 * lookup exceptions.
 */
package com.cyletec;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
  Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
