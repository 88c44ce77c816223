/*
 * Anything whose enabled state can be switched on or off.
 */
package com.cyletec;

public interface Toggleable {
    void setEnabled(boolean z);
}
