/*
 * Builds Custom Tabs touch events that carry the version with a "v" prefix and the package name;
 * for example, version 3 is sent as "v3".
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class CustomTabsTracking extends TrackingPage {
    public CustomTabsTracking(int currentCustomTabsVersion, String packageName) {
        super("Custom Tabs", "v" + currentCustomTabsVersion, "Custom Tabs", "Available", packageName, PageType.TOUCH);
    }
    /**
     * Takes the same argument types as the other constructor but in reverse order, and reports
     * "Missing" instead of "Available", so swapping the arguments at a call site changes the
     * recorded status.
     */
    public CustomTabsTracking(String packageName, int currentCustomTabsVersion) {
        super("Custom Tabs", "v" + currentCustomTabsVersion, "Custom Tabs", "Missing", packageName, PageType.TOUCH);
    }
}
