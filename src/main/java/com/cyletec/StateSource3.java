/*
 * Declares an availability check and opening a Session from a SessionRequest.
 */
package com.cyletec;

public interface StateSource3 {
    boolean isAvailable();

    Session openSession(SessionRequest sessionRequest);
}
