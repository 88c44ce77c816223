/*
 * Combines PropertyInfo and ValueFunction and adds one accessor that returns a LazyRenderer.
 */
package com.cyletec;

public interface GetterProvider extends PropertyInfo, ValueFunction {
    LazyRenderer getGetter();
}
