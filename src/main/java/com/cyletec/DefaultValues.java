package com.cyletec;

/**
 * Stand-in written from its callers: an interface the merged callback classes implement
 * (CryptoFactory); nothing calls a member through it.
 */
public interface DefaultValues {
}
