/*
 * Property that can be read and written, with put for keyed values and access to its
 * PropertySetter.
 */
package com.cyletec;

public interface SettableRegistry extends ReadableProperty, MutableProperty {
    PropertySetter getRegistry();

    void put(Object key, Object value);
}
