package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details of a journey that was
 * checked out (NotReadyState carries them, as it carries CheckInBlockedDetails).
 */
public final class CheckoutDetails extends NotReadyDetails {
    public static final CheckoutDetails DEFAULT = new CheckoutDetails();

    @Override
    public final String toString() {
        return "CheckoutDetails";
    }
}
