/*
 * Single-method callback that takes an int and a byte array and returns a byte array, declaring
 * the checked java.security and javax.crypto exceptions so implementations can call cipher methods
 * without catching them.
 */
package com.cyletec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherOperation2 {
    byte[] process(int i, byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException;
}
