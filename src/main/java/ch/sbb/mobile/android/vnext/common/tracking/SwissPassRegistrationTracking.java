/*
 * Two fixed touch events for the result of a SwissPass registration, differing only in the status
 * string; both pass "swiss_pass_registration" as the fourth argument and an empty fifth.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class SwissPassRegistrationTracking extends TrackingPage {

    private SwissPassRegistrationTracking(String status, String page) {
        super("swiss_pass_registration_result", status, "swiss_pass_registration_result", page, "", PageType.TOUCH);
    }

    public static final SwissPassRegistrationTracking registrationFailed = new SwissPassRegistrationTracking("registration_abgebrochen_fehlgeschlagen", "swiss_pass_registration");
    public static final SwissPassRegistrationTracking registrationSucceeded = new SwissPassRegistrationTracking("registration_erfolgreich", "swiss_pass_registration");
}
