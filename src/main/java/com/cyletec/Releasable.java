/*
 * Single-method interface whose release receives the object passed as self.
 */
package com.cyletec;

public interface Releasable {
    void release(Object self);
}
