/*
 * Mutable holder for the inputs of a fixed-price offer query: travel class, validity date and
 * time, travelers and a promo code. All values are stored and returned as given, with date and
 * time as separate unparsed strings.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

@SuppressWarnings("unused")
public class ReisendeFixpreisDto {

    private String travelClass;
    private String validFrom;
    private String validFromTime;
    /**
     * Explicitly null, so getTravelers returns null until setTravelers supplies a TravelersDto.
     */
    private TravelersDto travelers = null;
    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public TravelersDto getTravelers() {
        return travelers;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidFromTime() {
        return validFromTime;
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

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidFromTime(String validFromTime) {
        this.validFromTime = validFromTime;
    }
}
