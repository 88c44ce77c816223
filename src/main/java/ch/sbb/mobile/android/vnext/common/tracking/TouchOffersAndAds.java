/*
 * Tracks toggles on the offers-and-ads settings as shared constants. Each pairs a state chapter
 * ("Aktiviert", "Deaktiviert" or "Details") with a subChapter naming the setting, under the fixed
 * "Angebote_und_Werbung" first and third arguments and the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchOffersAndAds extends TrackingPage {

    public static final TouchOffersAndAds activatedDsg = new TouchOffersAndAds("Aktiviert", "DSG");
    public static final TouchOffersAndAds deactivatedDsg = new TouchOffersAndAds("Deaktiviert", "DSG");
    public static final TouchOffersAndAds detailsDsg = new TouchOffersAndAds("Details", "DSG");
    public static final TouchOffersAndAds activatedThirdPartyAds = new TouchOffersAndAds("Aktiviert", "Werbung_Von_Dritten");
    public static final TouchOffersAndAds deactivatedThirdPartyAds = new TouchOffersAndAds("Deaktiviert", "Werbung_Von_Dritten");

    //Privater Konstruktor
    private TouchOffersAndAds(String chapter, String subChapter) {
        super("Angebote_und_Werbung", chapter, "Angebote_und_Werbung", subChapter, "", TrackingPage.PageType.TOUCH);
    }
}
