/*
 * A single-method contract for releasing whatever an object holds.
 */
package com.cyletec;

public interface Disposable {
    void dispose();
}
