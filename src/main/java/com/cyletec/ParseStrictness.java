/*
 * Three parsing strictness levels, declared from lenient through legacy strict to strict.
 */
package com.cyletec;

public enum ParseStrictness {
    LENIENT,
    LEGACY_STRICT,
    STRICT;
}
