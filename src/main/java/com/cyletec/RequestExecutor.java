/*
 * Starts a request asynchronously: enqueueRequest pairs a new completer with the future it
 * returns, hands the request fields and that completer to an HttpTask on the executor, and returns
 * the future at once.
 */
package com.cyletec;

import java.util.concurrent.ExecutorService;

public final class RequestExecutor {
    public final ExecutorService executor;
    public final long timeoutMillis;
    public final String baseUrl;

    public final ym0 enqueueRequest(String manufacturerName, boolean isSecurityKey, byte[] payload, String areaCode) {
        vm0 completer = new vm0();
        completer.c = new s58();
        ym0 future = new ym0(completer);
        completer.b = future;
        completer.a = RequestResult.class;
        try {
            this.executor.execute(new HttpTask(this, manufacturerName, completer, isSecurityKey, areaCode, payload));
            completer.a = "";
        } catch (Exception e) {
            // If the executor refuses the task, for example after shutdown, the exception fails
            // the returned future instead of reaching the caller.
            future.b(e);
        }
        return future;
    }

    public RequestExecutor(ExecutorService executorService, String baseUrl, long timeoutMillis) {
        this.executor = executorService;
        this.baseUrl = baseUrl;
        this.timeoutMillis = timeoutMillis;
    }
}
