/*
 * Abstract cipher base that exposes one shared CryptoThreadLocal, built with argument 3, as its
 * default pool.
 */
package com.cyletec;

public abstract class BufferPool implements SymmetricCipher {
    public static final CryptoThreadLocal DEFAULT_POOL = new CryptoThreadLocal(3);
}
