/*
 * A callback that takes one value of any type and returns nothing.
 */
package com.cyletec;

public interface ValueCallback2 {
    void accept(Object event);
}
