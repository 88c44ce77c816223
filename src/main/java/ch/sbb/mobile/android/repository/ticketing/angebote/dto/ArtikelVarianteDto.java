/*
 * Mutable holder for one variant inside a product group: two display lines, a preferred flag and
 * the list of ArtikelAngebotDto offers.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import java.util.ArrayList;
import java.util.List;

public class ArtikelVarianteDto {
    private boolean preferredOption;
    private String mainLine;
    private String subLine;
    /**
     * Empty by default. The getter hands out this same list, and the setter replaces it by
     * reference, null included.
     */
    private List<ArtikelAngebotDto> offers = new ArrayList<>();

    public String getMainLine() {
        return mainLine;
    }

    public List<ArtikelAngebotDto> getOffers() {
        return offers;
    }

    public String getSubLine() {
        return subLine;
    }

    public boolean isPreferredOption() {
        return preferredOption;
    }

    public void setMainLine(String mainLine) {
        this.mainLine = mainLine;
    }

    public void setOffers(List<ArtikelAngebotDto> offers) {
        this.offers = offers;
    }

    public void setPreferredOption(boolean preferredOption) {
        this.preferredOption = preferredOption;
    }

    public void setSubLine(String subLine) {
        this.subLine = subLine;
    }
}
