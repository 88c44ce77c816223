/*
 * Names three decode steps; their ordinals follow the declaration order shown.
 */
package com.cyletec;

public enum DecodeStep {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}
