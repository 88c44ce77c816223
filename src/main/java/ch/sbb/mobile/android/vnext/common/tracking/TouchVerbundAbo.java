/*
 * Defines touch-event tracking constants for transit subscription screens. Two private
 * constructors decide the chapter: the one-argument form files every event under a fixed editing
 * chapter, and the two-argument form lets a constant name its own chapter, which is then passed as
 * both the first and third TrackingPage argument.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchVerbundAbo extends TrackingPage {

    /**
     * These constants carry an explicit chapter, mostly the subscription overview;
     * ADD_TRAVELLER_SUBSCRIPTION uses the traveller-editing chapter instead.
     */
    public static final TouchVerbundAbo MANAGE_SUBSCRIPTIONS = new TouchVerbundAbo("Meine_Abos", "Abos_verwalten");
    public static final TouchVerbundAbo ADD_SUBSCRIPTION = new TouchVerbundAbo("Meine_Abos", "Verbund-Abo_hinterlegen");
    public static final TouchVerbundAbo LINK_SWISSPASS = new TouchVerbundAbo("Meine_Abos", "SwissPass_verknupfen");
    public static final TouchVerbundAbo OPEN_SWISSPASS_ACCOUNT = new TouchVerbundAbo("Meine_Abos", "Zum_SwissPass_Konto");
    public static final TouchVerbundAbo APPLY_SUBSCRIPTION = new TouchVerbundAbo("Meine_Abos", "Ubernehmen");
    public static final TouchVerbundAbo EDIT_SUBSCRIPTION = new TouchVerbundAbo("Meine_Abos", "Verbund-Abo_bearbeiten");
    public static final TouchVerbundAbo ADD_TRAVELLER_SUBSCRIPTION = new TouchVerbundAbo("Reisende_Bearbeiten", "Abo_hinterlegen");

    /**
     * The constants from here on use the one-argument constructor, so they share the
     * "Verbundabos_Bearbeiten" chapter; APPLY has the same event name as APPLY_SUBSCRIPTION but a
     * different chapter, which keeps the two apart.
     */
    public static final TouchVerbundAbo EDIT = new TouchVerbundAbo("Bearbeiten");
    public static final TouchVerbundAbo DELETE = new TouchVerbundAbo("Loschen");
    public static final TouchVerbundAbo APPLY = new TouchVerbundAbo("Ubernehmen");

    public static final TouchVerbundAbo ALL_ZONES_ACTIVATED = new TouchVerbundAbo("Alle_Zonen_Aktiviert");
    public static final TouchVerbundAbo ALL_ZONES_DEACTIVATED = new TouchVerbundAbo("Alle_Zonen_Deaktiviert");

    public static final TouchVerbundAbo FIRST_CLASS = new TouchVerbundAbo("1_Klasse");
    public static final TouchVerbundAbo SECOND_CLASS = new TouchVerbundAbo("2_Klasse");

    private TouchVerbundAbo(String name) {
        super("Verbundabos_Bearbeiten", name, "Verbundabos_Bearbeiten", "", "", PageType.TOUCH);
    }

    private TouchVerbundAbo(String chapter, String name) {
        super(chapter, name, chapter, "", "", PageType.TOUCH);
    }

}
