/*
 * Subclass of pjf whose only member passes its ujf on to pjf.
 */
package com.cyletec;

public final class RequestWrapper extends pjf {
    public RequestWrapper(ujf message) {
        super(message);
    }
}
