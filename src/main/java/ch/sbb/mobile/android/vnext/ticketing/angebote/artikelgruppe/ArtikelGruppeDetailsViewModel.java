/*
 * Builds and keeps the display rows for an article group: one title row, then one row per variant
 * that has offers for the chosen travel mode. create() must run first, since it stores the travel
 * mode and fills the list that both selection methods walk. Each selection clears every row's
 * flag, records the chosen offer and ends with a pass that recomputes the price each variant
 * shows, because that price depends on the chosen offer.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.artikelgruppe;

import ch.sbb.mobile.android.vnext.ticketing.angebote.TitleModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelAngebotModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelGruppeModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelVarianteModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelMode;

import java.util.ArrayList;
import java.util.List;

class ArtikelGruppeDetailsViewModel {
    private List<ItemModel> items = new ArrayList<>();
    private TravelMode selectedTravelMode;
    /**
     * Null until a selection finds an offer; read by the price pass.
     */
    private ArtikelAngebotModel selectedAngebot;

    public ArtikelGruppeDetailsViewModel() {
    }

    private void deselectAllItems() {
        for (ItemModel item : items) {
            item.setSelected(false);
        }
    }

    /**
     * Example: a variant with three matching offers, none of them selected, shows its cheapest
     * offer flagged as an "Ab" price.
     */
    private void setGruppeViewModelPrice(List<ItemModel> items) {
        // single offer -> its price; selected offer -> its price; otherwise cheapest offer shown as "Ab" price
        for (ItemModel item : items) {
            if (item.getVarianteModel() != null) {
                int numberOfAngebote = item.getVarianteModel().getNumberOfAngeboteWithFahrartOrUndefinedFahrart(selectedTravelMode);
                final ArtikelAngebotModel artikelAngebotModel;
                if (numberOfAngebote == 1) {
                    artikelAngebotModel = item.getVarianteModel().getAngebotWithFahrartOrUndefinedFahrart(selectedTravelMode);
                    item.getVarianteModel().setPrice(artikelAngebotModel.getPrice());
                    item.getVarianteModel().setDisplayingAbPrice(false);
                } else if (item.getVarianteModel().getOffers().contains(selectedAngebot)) {
                    item.getVarianteModel().setPrice(selectedAngebot.getPrice());
                    item.getVarianteModel().setDisplayingAbPrice(false);
                } else {
                    ArtikelAngebotModel cheapestAngebot = item.getVarianteModel().getCheapestAngebot(selectedTravelMode);
                    // With no cheapest offer, the price and flag keep whatever an earlier pass
                    // set.
                    if (cheapestAngebot != null) {
                        item.getVarianteModel().setDisplayingAbPrice(true);
                        item.getVarianteModel().setPrice(cheapestAngebot.getPrice());
                    }
                }
            }
        }
    }

    public void create(TravelMode selectedTravelMode, ArtikelGruppeModel artikelGruppeModel) {
        // Clearing first keeps a repeated create() from appending a second set of rows.
        items.clear();
        this.selectedTravelMode = selectedTravelMode;

        ItemModel titleModel = new ItemModel();
        TitleModel titleViewModel = new TitleModel();
        titleViewModel.setDescription(artikelGruppeModel.getDescription());
        titleViewModel.setTitle(artikelGruppeModel.getTitle());
        titleModel.setTitleViewModel(titleViewModel);
        items.add(titleModel);

        for (ArtikelVarianteModel varianteModel : artikelGruppeModel.getProductOptions()) {
            // A variant with zero offers for this travel mode gets no row at all.
            if (varianteModel.getNumberOfAngeboteWithFahrartOrUndefinedFahrart(this.selectedTravelMode) > 0) {
                ItemModel item = new ItemModel();
                item.setFahrart(this.selectedTravelMode);
                item.setVarianteModel(varianteModel);
                // The starting selection is copied from the variant, not from selectedAngebot.
                item.setSelected(varianteModel.isSelected());
                items.add(item);
            }
        }
    }

    public List<ItemModel> getItems() {
        return items;
    }

    /**
     * The item must be a variant row; create() gives the title row no variant model.
     */
    public int getNumberOfAngebote(ItemModel item) {
        return item.getVarianteModel().getNumberOfAngeboteWithFahrartOrUndefinedFahrart(selectedTravelMode);
    }

    public ArtikelAngebotModel getSelectedAngebot() {
        return selectedAngebot;
    }

    public boolean hasSelectedAngebot() {
        return selectedAngebot != null;
    }

    public void selectAngebot(ItemModel selectedItem) {

        deselectAllItems();
        // Takes the variant's first offer matching the travel mode, not necessarily its cheapest.
        selectedAngebot = selectedItem.getVarianteModel().getFirstTicketWithFahrartOrUndefinedFahrart(selectedTravelMode);
        selectedItem.setSelected(true);

        setGruppeViewModelPrice(items);

    }

    public void selectAngebot(ArtikelAngebotModel selectedAngebotModel) {
        deselectAllItems();
        // Reset so that if no offer equals the argument, nothing stays selected.
        selectedAngebot = null;

        for (ItemModel item : items) {
            if (item.getVarianteModel() != null) {
                List<ArtikelAngebotModel> angebotList = item.getVarianteModel().getAngeboteWithFahrartOrUndefinedFahrart(selectedTravelMode);
                for (ArtikelAngebotModel ticket : angebotList) {
                    // If equal offers sit in several rows, each of those rows is flagged and the
                    // last match becomes selectedAngebot.
                    if (ticket.equals(selectedAngebotModel)) {
                        selectedAngebot = ticket;
                        item.setSelected(true);
                    }
                }
            }
        }
        setGruppeViewModelPrice(items);
    }
}
