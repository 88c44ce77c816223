/*
 * Single-method contract that turns an object into an Iterable of its items.
 */
package com.cyletec;

public interface ItemIterableProvider {
    Iterable iterate(Object obj);
}
