/*
 * Holds two objects; a slot that a shorter constructor leaves out gets Key4.NULL, not Java null.
 */
package com.cyletec;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair() {
        this(Key4.NULL, Key4.NULL);
    }

    public ObjectPair(Object obj) {
        this(obj, Key4.NULL);
    }

    public ObjectPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
