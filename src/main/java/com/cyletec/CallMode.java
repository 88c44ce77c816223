/*
 * Two ways of binding call arguments: by name or by position.
 */
package com.cyletec;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;
}
