/*
 * Catalogues the start-screen touch events as shared constants. Each names an action chapter and
 * the screen section as subChapter2, and some also name a third level. All are sent under the
 * fixed "Startseite" first and third arguments with the TOUCH type. The two-argument constructor
 * leaves the third level empty, so single-level sections use it while grouped or numbered items
 * use the three-argument form.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchStartScreen extends TrackingPage {

    /**
     * Quick-access tiles carry "Schnellzugriff" as subChapter2 and a block label as third level,
     * so a tile's tracking path is chapter, section, block.
     */
    public static final TouchStartScreen timetableQuickAccessBlock1 = new TouchStartScreen("Fahrplan", "Schnellzugriff", "Block_1");
    public static final TouchStartScreen ticketsSwissPassBlock1 = new TouchStartScreen("Billette_SwissPass", "Schnellzugriff", "Block_1");
    public static final TouchStartScreen easyRideBlock2 = new TouchStartScreen("EasyRide", "Schnellzugriff", "Block_2");
    public static final TouchStartScreen stationsBlock2 = new TouchStartScreen("Bahnhoefe", "Schnellzugriff", "Block_2");
    public static final TouchStartScreen dayPassesBlock2 = new TouchStartScreen("Tageskarten", "Schnellzugriff", "Block_2");
    public static final TouchStartScreen takeMeHomeBlock2 = new TouchStartScreen("Take-Me-Home", "Schnellzugriff", "Block_2");
    /**
     * Edit and delete share subChapter "Meine_Reise" and third level "Reise_editieren", differing
     * only in chapter.
     */
    public static final TouchStartScreen editTrip = new TouchStartScreen("Reise_bearbeiten", "Meine_Reise", "Reise_editieren");
    public static final TouchStartScreen deleteTrip = new TouchStartScreen("Reise_loeschen", "Meine_Reise", "Reise_editieren");
    public static final TouchStartScreen deactivateTickets = new TouchStartScreen("Billette_deaktivieren", "Meine_Billette");
    public static final TouchStartScreen refreshTickets = new TouchStartScreen("Billette_aktualisieren", "Meine_Billette");
    /**
     * The chapter "Ausblenden" is also used by hideDepartureTable; only subChapter2 tells the two
     * apart.
     */
    public static final TouchStartScreen hideEasyRide = new TouchStartScreen("Ausblenden", "EasyRide");
    public static final TouchStartScreen changeEasyRide = new TouchStartScreen("Aendern", "EasyRide");
    public static final TouchStartScreen swipeStartEasyRide = new TouchStartScreen("Swipe_Start", "EasyRide");
    public static final TouchStartScreen swipeStopEasyRide = new TouchStartScreen("Swipe_Stop", "EasyRide");
    public static final TouchStartScreen showEasyRideTicket = new TouchStartScreen("Billett_anzeigen", "EasyRide");
    /**
     * Placed in the quick-access section's second block like the tiles declared earlier.
     */
    public static final TouchStartScreen easyRideSwissPassRegister = new TouchStartScreen("EasyRide_Swisspass_Register", "Schnellzugriff", "Block_2");
    public static final TouchStartScreen easyRideLogin = new TouchStartScreen("EasyRide_Login", "Schnellzugriff", "Block_2");
    public static final TouchStartScreen deleteDepartureTable = new TouchStartScreen("Loeschen", "Abfahrtstabellen");
    public static final TouchStartScreen refreshDepartureTable = new TouchStartScreen("Aktualisieren", "Abfahrtstabellen");
    public static final TouchStartScreen editDepartureTables = new TouchStartScreen("Tabellen_bearbeiten", "Abfahrtstabellen");
    public static final TouchStartScreen hideDepartureTable = new TouchStartScreen("Ausblenden", "Abfahrtstabellen");
    public static final TouchStartScreen openConnectionFromTable = new TouchStartScreen("Verbindung_aufrufen", "Abfahrtstabellen");
    public static final TouchStartScreen createDepartureTable = new TouchStartScreen("Tabelle_anlegen", "Abfahrtstabellen");
    public static final TouchStartScreen openGhettobox = new TouchStartScreen("Ghettobox_aufrufen", "Ghettobox");
    public static final TouchStartScreen editGhettobox = new TouchStartScreen("Ghettobox_editieren", "Ghettobox");
    /**
     * Its third level "Ghettobox_editieren" is the same string as editGhettobox's chapter.
     */
    public static final TouchStartScreen ghettoboxOpenLink = new TouchStartScreen("Ghettobox_open_link", "Ghettobox", "Ghettobox_editieren");
    public static final TouchStartScreen editBestGuess = new TouchStartScreen("Best_Guess_editieren", "Best_Guess");
    public static final TouchStartScreen refreshLocationBestGuess = new TouchStartScreen("Standort_aktualisieren", "Best_Guess", "Guess_editieren");
    public static final TouchStartScreen deactivateBestGuess = new TouchStartScreen("Best_Guess_deaktivieren", "Best_Guess");
    /**
     * The ticket suggestions form a grid in which the chapter names the ticket kind and the third
     * level names the location slot ("Kein_Standort" or "Standort_1" to "Standort_3"), so a new
     * slot needs two more constants with a matching third level.
     */
    public static final TouchStartScreen singleTicketNoLocation = new TouchStartScreen("Einzelbillett_und_Kurzstrecke", "Best_Guess", "Kein_Standort");
    public static final TouchStartScreen dayTicketNoLocation = new TouchStartScreen("Tageskarte", "Best_Guess", "Kein_Standort");
    public static final TouchStartScreen singleTicketLocation1 = new TouchStartScreen("Einzelbillett_und_Kurzstrecke", "Best_Guess", "Standort_1");
    public static final TouchStartScreen dayTicketLocation1 = new TouchStartScreen("Tageskarte", "Best_Guess", "Standort_1");
    public static final TouchStartScreen singleTicketLocation2 = new TouchStartScreen("Einzelbillett_und_Kurzstrecke", "Best_Guess", "Standort_2");
    public static final TouchStartScreen dayTicketLocation2 = new TouchStartScreen("Tageskarte", "Best_Guess", "Standort_2");
    public static final TouchStartScreen singleTicketLocation3 = new TouchStartScreen("Einzelbillett_und_Kurzstrecke", "Best_Guess", "Standort_3");
    public static final TouchStartScreen dayTicketLocation3 = new TouchStartScreen("Tageskarte", "Best_Guess", "Standort_3");
    public static final TouchStartScreen adClick = new TouchStartScreen("Klick", "Werbung");
    /**
     * Passes an empty subChapter2 explicitly, so this event carries no section, unlike every other
     * constant here.
     */
    public static final TouchStartScreen burgerMenu = new TouchStartScreen("Burger_Menu", "");


    /**
     * Protected rather than private, so subclasses can define further start-screen events with the
     * same fixed arguments; it passes "" as the third level.
     */
    protected TouchStartScreen(String chapter, String subChapter2) {
        super("Startseite", chapter, "Startseite", subChapter2, "", TrackingPage.PageType.TOUCH);
    }

    /**
     * Used for entries that need a third level, such as the quick-access blocks and the best-guess
     * location slots.
     */
    protected TouchStartScreen(String chapter, String subChapter2, String subSubChapter) {
        super("Startseite", chapter, "Startseite", subChapter2, subSubChapter, TrackingPage.PageType.TOUCH);
    }
}
