/*
 * Enumerates the origins a change can be attributed to, including UNKNOWN.
 */
package com.cyletec;

public enum ChangeSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU,
}
