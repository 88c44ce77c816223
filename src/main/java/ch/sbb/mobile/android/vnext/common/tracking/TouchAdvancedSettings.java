/*
 * Touch events for the "Erweiterte_Suche" screen. Fixed actions are shared constants.
 * forVisibility and forActivation create a new instance on each call, with the chosen verb as the
 * second argument and the caller's transport type as the fourth.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchAdvancedSettings extends TrackingPage {
    /**
     * Both restriction events pass "Einschrankung" as the fourth argument; the remaining constants
     * leave it empty through the one-argument constructor.
     */
    public static final TouchAdvancedSettings withRestriction = new TouchAdvancedSettings("Mit_Einschrankung","Einschrankung");
    public static final TouchAdvancedSettings withoutRestriction = new TouchAdvancedSettings("Keine_Einschrankung", "Einschrankung");
    public static final TouchAdvancedSettings selectAllTransport =  new TouchAdvancedSettings("Alle Verkehrsmittel anwählen");
    public static final TouchAdvancedSettings deselectAllTransport =  new TouchAdvancedSettings("Alle Verkehrsmittel abwählen");
    public static final TouchAdvancedSettings resetAdvancedSearch =  new TouchAdvancedSettings("Erweiterte Suche zurücksetzen");
    public static final TouchAdvancedSettings apply =  new TouchAdvancedSettings("Übernehmen");

    private TouchAdvancedSettings(String interaction) {
        this(interaction, "");
    }

    /**
     * For example, forVisibility(true, "Bus") gives action "anzeigen" with partial "Bus", and
     * false gives "ausschalten"; the transport type is passed on without any check.
     */
    public static TouchAdvancedSettings forVisibility(boolean isAnzeigen, String transportType) {
        String actionName = isAnzeigen ? "anzeigen" : "ausschalten";
        return new TouchAdvancedSettings(actionName, transportType);
    }

    /**
     * Follows the same pattern as forVisibility, choosing between "aktivieren" and "deaktivieren".
     */
    public static TouchAdvancedSettings forActivation(boolean isAktivieren, String transportType) {
        String actionName = isAktivieren ? "aktivieren" : "deaktivieren";
        return new TouchAdvancedSettings(actionName, transportType);
    }

    private TouchAdvancedSettings(String action, String partial) {
        super("Erweiterte_Suche", action, "Erweiterte_Suche", partial, "", PageType.TOUCH);
    }
}
