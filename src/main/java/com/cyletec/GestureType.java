/*
 * Lists the gesture kinds a value can take: none, shake or flick.
 */
package com.cyletec;

public enum GestureType {
    NONE,
    SHAKE,
    FLICK
}
