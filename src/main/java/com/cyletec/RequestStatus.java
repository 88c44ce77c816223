/*
 * Six request lifecycle states, from pending to complete, failed or cleared.
 */
package com.cyletec;

public enum RequestStatus {
    PENDING,
    RUNNING,
    WAITING_FOR_SIZE,
    COMPLETE,
    FAILED,
    CLEARED
}
