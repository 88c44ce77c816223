/*
 * Provides touch events for the push-notification settings screen as five shared constants under
 * the fixed "Benachrichtigungen" first and third arguments. All of them use the one-argument
 * constructor, which supplies an empty subChapter.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchPushNotificationSettings extends TrackingPage {

    public static final TouchPushNotificationSettings openSettings = new TouchPushNotificationSettings("Einstellungen_oeffnen");
    /**
     * Enabling and disabling are separate constants with distinct chapters, "..._aktivieren"
     * versus "..._deaktivieren", rather than one event carrying a state.
     */
    public static final TouchPushNotificationSettings disruptionInfoEnable = new TouchPushNotificationSettings("Stoerungsinformationen_aktivieren");
    public static final TouchPushNotificationSettings disruptionInfoDisable = new TouchPushNotificationSettings("Stoerungsinformationen_deaktivieren");
    public static final TouchPushNotificationSettings transferInfoEnable = new TouchPushNotificationSettings("Umsteigeinformationen_aktivieren");
    public static final TouchPushNotificationSettings transferInfoDisable = new TouchPushNotificationSettings("Umsteigeinformationen_deaktivieren");

    private TouchPushNotificationSettings(String chapter) {
        this(chapter, "");
    }

    private TouchPushNotificationSettings(String chapter, String subChapter) {
        super("Benachrichtigungen", chapter, "Benachrichtigungen", subChapter, "", TrackingPage.PageType.TOUCH);
    }

}
