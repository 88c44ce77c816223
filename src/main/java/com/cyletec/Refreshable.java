/*
 * Single-method contract for objects that can be told to refresh.
 */
package com.cyletec;

public interface Refreshable {
    void refresh();
}
