/*
 * Interceptor contract: execute returns a result and may also throw InterceptorException, while
 * handle returns nothing; either may throw KeyParseException.
 */
package com.cyletec;

public interface RequestInterceptor {
    public abstract Object execute(AdContext baseTracker, TrackingHost trackedBundle, KeysetEntry trackedAdInfo) throws KeyParseException, InterceptorException;
    public abstract void handle(AdContext baseTracker, TrackingHost trackedBundle, KeysetEntry trackedAdInfo) throws KeyParseException;
}
