package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the SDK is not ready for a reason without its own details (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class GeneralErrorDetails extends NotReadyDetails {
    public static final GeneralErrorDetails DEFAULT = new GeneralErrorDetails();

    @Override
    public final String toString() {
        return "GeneralErrorDetails";
    }
}
