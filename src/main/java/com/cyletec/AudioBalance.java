/*
 * Four balance choices: both sides, left only, right only, or none.
 */
package com.cyletec;

public enum AudioBalance {
    BOTH,
    LEFT,
    RIGHT,
    NONE
}
