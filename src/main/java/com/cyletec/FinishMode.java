/*
 * Names three finish modes, IMMEDIATE, BOUNDARY and END, in that ordinal order.
 */
package com.cyletec;

public enum FinishMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
