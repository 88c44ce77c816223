/*
 * Immutable holder for a single RequestData reference.
 */
package com.cyletec;

public final class WrappedRequest {

    public final RequestData request;

    public WrappedRequest(RequestData request, int defaultModule) {
        this.request = request;
    }

}
