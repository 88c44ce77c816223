/*
 * Defines the three button events of the promo-code screen as shared constants. Each passes its
 * chapter with "Promo_Code" as first and third argument and the TOUCH type.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

public class TouchPromocodeRedeem extends TrackingPage {

    public static final TouchPromocodeRedeem check = new TouchPromocodeRedeem("Uberpruefen");
    public static final TouchPromocodeRedeem redeem = new TouchPromocodeRedeem("Einlosen");
    public static final TouchPromocodeRedeem cancel = new TouchPromocodeRedeem("Abbrechen");

    //Private Contructor
    private TouchPromocodeRedeem(String chapter) {
        super("Promo_Code", chapter, "Promo_Code", "", "", TrackingPage.PageType.TOUCH);
    }
}
