/*
 * Single-method factory that builds a Strategy from a ResourceContext.
 */
package com.cyletec;

public interface StrategyFactory {
    Strategy create(ResourceContext resources);
}
