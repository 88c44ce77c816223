/*
 * Builder subclass whose forwardRequest first calls b() and then casts field b to RequestHandler
 * to store the given request.
 */
package com.cyletec;

public final class RequestForwarder extends MessageBuilder2 {
    public final void forwardRequest(RequestData request) {
        this.b();
        ((RequestHandler) this.b).setRequest(request);
    }

    public RequestForwarder(ProtoMessageBase2 base) {
        super(base);
    }
}
