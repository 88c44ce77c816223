/*
 * Abstract PlaceUtils subclass that makes every subclass supply its OperationConfig.
 */
package com.cyletec;

public abstract class BaseOperation extends PlaceUtils {
    public abstract OperationConfig getConfig();
}
