/*
 * Contract for a cipher that works directly on ByteBuffers, with decrypt, encrypt and access to a
 * result buffer. Each operation declares the JCE key, parameter, padding, block-size and
 * short-buffer exceptions, so callers must handle those failures themselves.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface BufferCipher {

    void decrypt(ByteBuffer input, ByteBuffer auth, ByteBuffer output)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
                    BadPaddingException, IllegalBlockSizeException, ShortBufferException;

    void encrypt(ByteBuffer oldData, boolean lastByte, ByteBuffer output)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
                    BadPaddingException, IllegalBlockSizeException, ShortBufferException;

    /**
     * Callers read output from this buffer rather than from a return value of encrypt or decrypt.
     */
    ByteBuffer getResultBuffer();
}
