/*
 * Mutable holder for one group of product options: display texts (title, description,
 * notification), a group id, a FareNetworkDto with a flag for whether its zones matter, and a list
 * of ArtikelVarianteDto variants, each of which holds its own offers. Values are only stored and
 * read back through plain accessors, with no validation or copying.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto;

import java.util.ArrayList;
import java.util.List;

public class ArtikelGruppeDto {

    private String description;
    private String groupId;
    private String notification;
    private String title;
    private FareNetworkDto fareNetwork;
    private boolean fareNetworkZonesRelevant;
    /**
     * Starts as an empty list, so a fresh instance returns an empty list rather than null.
     * setProductOptions stores the given reference as is, null included.
     */
    private List<ArtikelVarianteDto> productOptions = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public FareNetworkDto getFareNetwork() {
        return fareNetwork;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNotification() {
        return notification;
    }

    /**
     * Returns the live list, so callers that add or remove entries change this group directly.
     */
    public List<ArtikelVarianteDto> getProductOptions() {
        return productOptions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFareNetworkZonesRelevant() {
        return fareNetworkZonesRelevant;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFareNetwork(FareNetworkDto fareNetwork) {
        this.fareNetwork = fareNetwork;
    }

    public void setFareNetworkZonesRelevant(boolean fareNetworkZonesRelevant) {
        this.fareNetworkZonesRelevant = fareNetworkZonesRelevant;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setProductOptions(List<ArtikelVarianteDto> productOptions) {
        this.productOptions = productOptions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
