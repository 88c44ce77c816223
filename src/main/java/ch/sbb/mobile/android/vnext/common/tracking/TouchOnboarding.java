/*
 * Creates onboarding touch events at runtime from a zero-based page index.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchOnboarding extends TrackingPage {

    public TouchOnboarding(int onBoardingPage) {
        // The parentheses add before concatenating, so index 0 gives "Rundgang_1" rather than
        // "Rundgang_01".
        super("Rundgang_" + (onBoardingPage + 1), "Ueberspringen_" + (onBoardingPage + 1), "Rundgang", "", "", PageType.TOUCH);
    }
}
