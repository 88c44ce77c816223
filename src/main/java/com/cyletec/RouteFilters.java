/*
 * Adds a filter to a route context that wraps the given callback in a CachedFlag starting at
 * false. counter is a shared atomic integer that starts at 0.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RouteFilters {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static RouteContext applySubscriber(RouteContext routeContext, BooleanCallback booleanCallback) {
        return routeContext.withFilter(new CachedFlag(booleanCallback, false));
    }
}
