/*
 * One-method interface for types that report their element count through size().
 */
package com.cyletec;

public interface Sized {
    int size();
}
