/*
 * Enumerates three signature modes: DEFAULT, SIGNED and FIXED.
 */
package com.cyletec;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED
}
