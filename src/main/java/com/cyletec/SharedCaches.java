/*
 * Two static shared instances, an ObjectPool and a Value, each created once when the class loads.
 */
package com.cyletec;

public abstract class SharedCaches {
    public static final ObjectPool bufferPool = new ObjectPool(16);
    public static final Value arrayPool = new Value(4);
}
