/*
 * A single shared touch event with status "Senden", sent with "Problem_Melden" as both the first
 * and third argument.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAutomaticTicketingProblemMelden extends TrackingPage {
    public static final TouchAutomaticTicketingProblemMelden send =  new TouchAutomaticTicketingProblemMelden("Senden");

    private TouchAutomaticTicketingProblemMelden(String status) {
        super("Problem_Melden", status, "Problem_Melden", "", "", PageType.TOUCH);
    }
}
