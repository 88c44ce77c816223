package com.cyletec;

import java.time.Duration;

/**
 * Interface for running requests with timeout support
 */
@FunctionalInterface
public interface TimedRequestRunner {
    
    /**
     * Runs a request with the given timeout
     * @param request the request to execute
     * @param timeout the timeout duration
     * @return timeout guard
     */
    TimeoutGuard execute(RequestTask request, Duration timeout);
    
    /**
     * Wraps the action into a request and runs it with the given timeout
     * @param request the action to execute
     * @param timeout the timeout duration
     * @return timeout guard
     */
    default TimeoutGuard executeRequest(Runnable2 request, Duration timeout) {
        // Only adapts the action into a RequestTask, so implementations override execute alone.
        return execute(RequestTask.fromRunnable(request), timeout);
    }
}
