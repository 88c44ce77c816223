/*
 * Mutable holder for a Haltestelle-based query: abdatum and abzeit strings, a Fahrart, a uic
 * value, a list of product ids, a travel class, a promo code and travelers. It shares travelClass,
 * promoCode and travelers with ReisendeFixpreisDto but uses its own names for the date and time
 * fields.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ReisendeHaltestelleDto {

    private String abdatum;

    private String abzeit;

    private String fahrart;

    private String uic;

    /**
     * Empty by default, so ids can be added through getProduktIds without first calling a setter.
     * setProduktIds swaps in the given reference, null included.
     */
    private List<String> produktIds = new ArrayList<>();

    private String travelClass;
    private String promoCode;
    /**
     * Stays null until setTravelers is called.
     */
    private TravelersDto travelers = null;

    public String getAbdatum() {
        return abdatum;
    }

    public String getAbzeit() {
        return abzeit;
    }

    public String getFahrart() {
        return fahrart;
    }

    public List<String> getProduktIds() {
        return produktIds;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public TravelersDto getTravelers() {
        return travelers;
    }

    public String getUic() {
        return uic;
    }


    public void setAbdatum(String abdatum) {
        this.abdatum = abdatum;
    }

    public void setAbzeit(String abzeit) {
        this.abzeit = abzeit;
    }

    public void setFahrart(String fahrart) {
        this.fahrart = fahrart;
    }

    public void setProduktIds(List<String> produktIds) {
        this.produktIds = produktIds;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public void setTravelers(TravelersDto travelers) {
        this.travelers = travelers;
    }

    public void setUic(String uic) {
        this.uic = uic;
    }

}
