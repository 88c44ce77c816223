/*
 * Mutable holder for a set of product groups with a trip type, a selected offer id and validity
 * date and time strings. It has the same shape as ReisendeFixpreisAngeboteDto, plus tripType.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import java.util.List;

@SuppressWarnings("unused")
public class ReisendeHaltestelleAngeboteDto {
    /**
     * Left null until setProductGroups is called. The getter returns the stored reference without
     * copying it.
     */
    private List<ArtikelGruppeDto> productGroups;
    private String validFrom;
    private String tripType;
    private String selectedOfferId;
    private String validFromTime;

    public List<ArtikelGruppeDto> getProductGroups() {
        return productGroups;
    }

    public String getSelectedOfferId() {
        return selectedOfferId;
    }

    public String getTripType() {
        return tripType;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidFromTime() {
        return validFromTime;
    }

    public void setProductGroups(List<ArtikelGruppeDto> productGroups) {
        this.productGroups = productGroups;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidFromTime(String validFromTime) {
        this.validFromTime = validFromTime;
    }
}
