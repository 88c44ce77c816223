/*
 * Touch events that reuse the page name of ViewTrackingPage.SESSION_EXPIRED as the first and third
 * argument, with the funnel step second and empty strings after it.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class SwisspassSessionExpiredTracker extends TrackingPage {
    public static SwisspassSessionExpiredTracker reenterLogin = new SwisspassSessionExpiredTracker("reenter_login");
    public static SwisspassSessionExpiredTracker logout = new SwisspassSessionExpiredTracker("logout");

    private SwisspassSessionExpiredTracker(String funnelStep) {
        super(ViewTrackingPage.SESSION_EXPIRED.getPage(), funnelStep, ViewTrackingPage.SESSION_EXPIRED.getPage(), "", "", PageType.TOUCH);
    }
}
