/*
 * Four close states, A, B, C and NONE, with no fields or behavior.
 */
package com.cyletec;

public enum CloseState {
    A, B, C, NONE;
}
