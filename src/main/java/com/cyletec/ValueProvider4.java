/*
 * Supplies a single untyped value on demand through getValue.
 */
package com.cyletec;

public interface ValueProvider4 {

    Object getValue();
}
