/*
 * Defines four constants, whose ordinals follow declaration order, so TINK is 0.
 */
package com.cyletec;

public enum KeyOutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
