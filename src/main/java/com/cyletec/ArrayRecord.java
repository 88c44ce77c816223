/*
 * Passes its three constructor arguments unchanged to FloatAnimation and adds nothing else.
 */
package com.cyletec;

public final class ArrayRecord extends FloatAnimation {

    public ArrayRecord(Object[] key, ValueCallback2 name, int properties) {
        super(key, name, properties);
    }
}
