/*
 * Mutable holder for a fixed-price offer result: the product groups plus a selected offer id and
 * validity date and time. Date and time are kept as separate plain strings and are never parsed
 * here.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import java.util.List;

@SuppressWarnings("unused")
public class ReisendeFixpreisAngeboteDto {

    /**
     * Not initialised, so getProductGroups returns null until setProductGroups is called.
     */
    private List<ArtikelGruppeDto> productGroups;

    private String selectedOfferId;

    private String validFrom;

    private String validFromTime;

    public List<ArtikelGruppeDto> getProductGroups() {
        return productGroups;
    }

    public String getSelectedOfferId() {
        return selectedOfferId;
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

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidFromTime(String validFromTime) {
        this.validFromTime = validFromTime;
    }

}
