package com.cyletec;

/**
 * One of the interfaces the merged class CryptoFactory implements. No caller reaches a member through
 * this type, so it declares none.
 */
public interface ObjectSource {
}
