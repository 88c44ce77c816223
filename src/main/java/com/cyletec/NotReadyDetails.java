package com.cyletec;

/**
 * Written from its callers (CheckInStateHandler, NotReadyState): why check-in is not ready, as
 * NotReadyState carries it; each reason is a singleton kind (its DEFAULT) or, for a server
 * check-out, a CheckOutReasonState.
 */
public abstract class NotReadyDetails {
}
