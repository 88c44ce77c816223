/*
 * Keeps ticket offers sorted by travel class and travel mode, and builds the flat list of view
 * rows for the pair currently shown. create() files incoming article groups into the class/mode
 * cache and then renders. selectKlasse and selectFahrart first save the current selection as a
 * remembered group, then switch and render again. The selection is spread over
 * currentSelectedOffer, each cached ArtikelViewModel's own selection, previousSelectedGroup and
 * lastArticleSelectedByUser, and showFromCache brings these back in line whenever a pair is shown.
 * City-to-city groups also keep a pair of start/end city-area flags, which are used to pick the
 * matching offer.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview;

import android.util.Pair;

import util.StringUtils;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.AdditionalTicketsModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.AngeboteNotAvailableModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.FahrartToggleModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.PromocodeModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.SecondPositionWarningModel;
import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models.VerbindungsMeldungModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.AbstractArtikelModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelAngebotModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelGruppeModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelVarianteModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeOptionenModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelClass;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelMode;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AngeboteViewModel {

    /**
     * groupPos becomes 1 right after the first group is added, so the second-position warning
     * always lands directly after the first group.
     */
    private static final int OPTIONAL_POSITION = 1;
    /**
     * first is the start (leading) city-area flag and second is the end (tailing) one. Only
     * selectCityToCityVariant sets it; while it is null, getCityToCitySelection reads the flags
     * from the current offer.
     */
    private Pair<Boolean, Boolean> cityCitySelection;
    /**
     * Group saved by persistSelection before a class or mode switch, so showFromCache can pick a
     * default in the same group. clear() keeps it and forceClear() drops it.
     */
    private ArtikelGruppeModel previousSelectedGroup;
    private boolean mAllowAutoAdjustValidityDate;
    private AdditionalTicketsModel mAdditionalTicketsModel;
    /**
     * One warning per class, stored by create() for the class it loads; null means no warning row
     * is added for that class.
     */
    private String mSecondPositionWarningFirstClass;
    private String mSecondPositionWarningSecondClass;

    private LocalDateTime mValidityDate = LocalDateTime.now();

    private TravelMode selectedTravelMode = TravelMode.OUTWARD;

    /**
     * Variant and offer of the last explicit selection. showFromCache reuses only the variant, as
     * a hint for selectOrDefault.
     */
    private Pair<ArtikelVarianteModel, ArtikelAngebotModel> lastArticleSelectedByUser;

    private TravelClass selectedTravelClass = TravelClass.SECOND;
    private PromocodeModel mPromocodeModel;
    private ReisendeOptionenModel mReisendeOptionen;
    private ArtikelAngebotModel currentSelectedOffer = null;

    /**
     * reInitCache fills the outer map for every TravelClass, so cache.get(class) is never null.
     * Inner entries are created lazily by addToCache, so a missing mode entry means that
     * class/mode pair was never loaded.
     */
    private Map<TravelClass, Map<TravelMode, ArtikelViewModel>> cache = new EnumMap<>(TravelClass.class);

    /**
     * Live list returned by getViewItems; it is rebuilt in place by resetItems followed by
     * addArticleGroupsToView.
     */
    private List<AngeboteViewItemModel> items = new ArrayList<>();
    private VerbindungsMeldungModel mVerbindungsMeldungModel;
    private FahrartToggleModel mFahrartToggleViewModel;
    /**
     * Passed to each ArtikelViewModel when it is created, so changing it affects only view models
     * created afterwards.
     */
    private boolean noDefaultSelection = false;

    public AngeboteViewModel() {
        this.mAdditionalTicketsModel = new AdditionalTicketsModel();
        // Must run before any cache lookup, because getViewModelFromCache dereferences the
        // per-class map.
        reInitCache();
    }

    /**
     * Appends the content rows after the header rows from resetItems: the groups of the current
     * pair, the warning after the first group, a not-available placeholder when there are no
     * groups, the additional-tickets row, and the promocode row, which appears only when groups
     * exist.
     */
    private void addArticleGroupsToView() {

        ArtikelViewModel artikelForTravelClass = getViewModelFromCache(selectedTravelClass, selectedTravelMode);

        boolean productGroupAvailable = false;

        // An unloaded pair gives null here, which is treated like an empty group list and so leads
        // to the placeholder row.
        List<ArtikelGruppeModel> groups = artikelForTravelClass != null ? artikelForTravelClass.getGruppen() : Collections.emptyList();
        int groupPos = 0;
        for (var group : groups) {
            items.add(group);
            productGroupAvailable = true;
            groupPos++;

            //add the warning message if the position equals OPTIONAL_POSITION
            if (groupPos == OPTIONAL_POSITION) {
                String secondPositionWarning = selectedTravelClass == TravelClass.FIRST ? mSecondPositionWarningFirstClass : mSecondPositionWarningSecondClass;
                if (secondPositionWarning != null) {
                    items.add(new SecondPositionWarningModel(secondPositionWarning));
                    // Counts the inserted warning too. For groups A and B with a warning, the rows
                    // become A, warning, B, and groupPos never equals 1 again.
                    groupPos++;
                }
            }
        }

        if (!productGroupAvailable) {
            items.add(new AngeboteNotAvailableModel());
        }

        // The additional-tickets row is shown only while automatic validity-date adjustment is off
        // and loading has not finished; updateAdditionalTicketsLoading also removes it from the
        // live list once it is LOADED.
        if (!mAllowAutoAdjustValidityDate && mAdditionalTicketsModel.getState() != AdditionalTicketsModel.State.LOADED) {
            items.add(mAdditionalTicketsModel);
        }

        if (productGroupAvailable && mPromocodeModel != null) {
            items.add(mPromocodeModel);
        }
    }

    /**
     * Creates the ArtikelViewModel for the class/mode pair on first use and then delegates to its
     * add; cache.get(travelClass) relies on reInitCache having run.
     */
    private void addToCache(
        ArtikelGruppeModel group,
        ArtikelVarianteModel variante,
        ArtikelAngebotModel angebot,
        TravelClass travelClass,
        TravelMode travelMode) {
        ArtikelViewModel artikelForTravelClass = getViewModelFromCache(travelClass, travelMode);
        if (artikelForTravelClass == null) {
            artikelForTravelClass = new ArtikelViewModel(this.noDefaultSelection);
            cache.get(travelClass).put(travelMode, artikelForTravelClass);
        }
        artikelForTravelClass.add(group, variante, angebot);
    }

    /**
     * Walks groups, then variants, then offers, and files each offer under the mode it belongs to.
     * The same group and variant can therefore end up in both the outward and return buckets.
     */
    private void addToCache(
        List<ArtikelGruppeModel> artikelgruppen,
        TravelClass travelClass) {

        for (var gruppe : artikelgruppen) {
            for (var artikelVariante : gruppe.getProductOptions()) {
                for (var artikelAngebot : artikelVariante.getOffers()) {
                    // offers valid for neither direction alone are shown for both
                    if (artikelAngebot.getTravelMode() != TravelMode.OUTWARD && artikelAngebot.getTravelMode() != TravelMode.RETURN) {
                        addToCache(gruppe, artikelVariante, artikelAngebot, travelClass, TravelMode.OUTWARD);
                        addToCache(gruppe, artikelVariante, artikelAngebot, travelClass, TravelMode.RETURN);
                    } else {
                        addToCache(gruppe, artikelVariante, artikelAngebot, travelClass, artikelAngebot.getTravelMode());
                    }
                }
            }
        }
    }

    /**
     * Returns null when the mode was never loaded for that class; callers treat null as nothing
     * available.
     */
    private ArtikelViewModel getViewModelFromCache(TravelClass travelClass, TravelMode travelMode) {
        Map<TravelMode, ? extends ArtikelViewModel> artikelForTravelClass = cache.get(travelClass);
        return artikelForTravelClass.get(travelMode);
    }

    /**
     * Replaces every inner map, which drops all loaded articles together with any selection they
     * held.
     */
    private void reInitCache() {
        for (TravelClass c : TravelClass.values()) {
            cache.put(c, new EnumMap<>(TravelMode.class));
        }
    }

    /**
     * Header rows come first: the connection message, then the mode toggle, which is synced to
     * selectedTravelMode before it is added.
     */
    private void resetItems() {
        items.clear();
        if (mVerbindungsMeldungModel != null) {
            items.add(mVerbindungsMeldungModel);
        }
        if (mFahrartToggleViewModel != null) {
            mFahrartToggleViewModel.setFahrart(selectedTravelMode);
            items.add(mFahrartToggleViewModel);
        }
    }

    /**
     * Switches to the given pair, rebuilds the rows, then settles the selection in this order: an
     * existing selection in the view model wins; otherwise the current offer is applied again;
     * otherwise the remembered group and the last user variant go through selectOrDefault, and the
     * city flags are applied if that group is city-to-city.
     */
    private void showFromCache(
        final TravelClass travelClass,
        final TravelMode travelMode) {

        ArtikelViewModel artikelForTravelClass = getViewModelFromCache(travelClass, travelMode);
        // The pair has to be set before resetItems and addArticleGroupsToView, because both read
        // it when building the rows.
        selectedTravelClass = travelClass;
        this.selectedTravelMode = travelMode;


        resetItems();
        addArticleGroupsToView();

        if (artikelForTravelClass != null) {
            //try get existing selection
            var selection = artikelForTravelClass.getSelection();

            if (selection != null) {
                // A group-type selection leaves currentSelectedOffer unchanged.
                if (selection.getType() == AbstractArtikelModel.ArtikelType.ANGEBOT) {
                    if (!selection.equals(currentSelectedOffer)) {
                        currentSelectedOffer = (ArtikelAngebotModel) selection;
                    }
                }
            }
            //set previous selection
            else {
                // A non-null result from selectAngebot is taken to mean the offer exists in this
                // pair and is now selected, so no default is needed.
                if (currentSelectedOffer != null && artikelForTravelClass.selectAngebot(currentSelectedOffer) != null) {
                    // nothing to do, the selection was already set
                } else {
                    ArtikelVarianteModel lastVariant = null;
                    if (lastArticleSelectedByUser != null) {
                        lastVariant = lastArticleSelectedByUser.first;
                    }
                    currentSelectedOffer = artikelForTravelClass.selectOrDefault(previousSelectedGroup, lastVariant);
                    // After a default pick in a city-to-city group, the city flags are applied
                    // again. When none are stored yet, they come from the offer just picked.
                    if (previousSelectedGroup != null && previousSelectedGroup.isCityToCity(selectedTravelMode)) {
                        var cityCitySelection = getCityToCitySelection();
                        selectCityToCityVariant(cityCitySelection.first, cityCitySelection.second);
                    }
                }
            }
        } else {
            // Nothing is loaded for this pair, so no offer can be selected.
            currentSelectedOffer = null;
        }
    }

    /**
     * Saves the current group before clearing, so the next showFromCache can pick in the same
     * group again; forceReload also drops every cached article.
     */
    public void clear(boolean forceReload) {
        persistSelection();
        if (forceReload) {
            reInitCache();
        }
        currentSelectedOffer = null;
    }

    /**
     * Stores the header models and traveller options, adds the groups to the cache of the given
     * class on top of whatever it already holds, keeps the warning for that class, and renders.
     * The mode is not reset, so the current direction is kept.
     */
    public void create(
        final PromocodeModel promocodeModel,
        final ReisendeOptionenModel reisendeOptionen,
        VerbindungsMeldungModel verbindungsMeldungModel,
        FahrartToggleModel fahrartToggleViewModel,
        final List<ArtikelGruppeModel> artikelgruppen,
        final TravelClass travelClass,
        final String secondPositionWarning) {

        selectedTravelClass = travelClass;
        mPromocodeModel = promocodeModel;
        mReisendeOptionen = reisendeOptionen;
        mVerbindungsMeldungModel = verbindungsMeldungModel;
        mFahrartToggleViewModel = fahrartToggleViewModel;

        addToCache(artikelgruppen, travelClass);
        if (travelClass == TravelClass.FIRST) {
            this.mSecondPositionWarningFirstClass = secondPositionWarning;
        } else {
            this.mSecondPositionWarningSecondClass = secondPositionWarning;
        }

        showFromCache(selectedTravelClass, selectedTravelMode);
    }

    /**
     * Unlike clear, does not save the selection and also forgets the remembered group, so the next
     * render falls back to plain defaults.
     */
    public void forceClear() {
        previousSelectedGroup = null;
        reInitCache();
        currentSelectedOffer = null;
    }

    public AdditionalTicketsModel getAdditionalTicketsModel() {
        return mAdditionalTicketsModel;
    }

    public Map<TravelClass, Map<TravelMode, ArtikelViewModel>> getCache() {
        return cache;
    }

    /**
     * Expects either an earlier selectCityToCityVariant call or a non-null currentSelectedOffer,
     * because the fallback reads the flags from that offer.
     */
    public Pair<Boolean, Boolean> getCityToCitySelection() {
        if (cityCitySelection != null) return cityCitySelection;
        return Pair.create(currentSelectedOffer.isLeadingCityArea(), currentSelectedOffer.isTailingCityArea());
    }

    public TravelMode getCurrentlySelectedFahrart() {
        return selectedTravelMode;
    }

    public String getPromocode() {
        if (mPromocodeModel == null) return null;
        return mPromocodeModel.getPromocode();
    }

    public ReisendeOptionenModel getReisendeOptionen() {
        return mReisendeOptionen;
    }

    public ArtikelAngebotModel getSelectedAngebot() {
        return currentSelectedOffer;
    }

    /**
     * Prefers the group that owns the current offer; if there is no offer, returns the view
     * model's selection when that is a group, and null otherwise.
     */
    public ArtikelGruppeModel getSelectedArtikelGruppe() {
        ArtikelViewModel artikelGruppen = getViewModelFromCache(selectedTravelClass, selectedTravelMode);

        if (currentSelectedOffer != null && artikelGruppen != null) {
            return artikelGruppen.getGruppeForAngebot(currentSelectedOffer);
        }
        if (artikelGruppen != null) {
            var selection = artikelGruppen.getSelection();
            if (selection instanceof ArtikelGruppeModel) {
                return (ArtikelGruppeModel) selection;
            }
        }
        return null;
    }

    public TravelClass getSelectedKlasse() {
        return selectedTravelClass;
    }

    public LocalDateTime getValidityDate() {
        return mValidityDate;
    }

    public List<AngeboteViewItemModel> getViewItems() {
        return items;
    }

    public boolean hasAngebote() {
        var artikelGruppen = getViewModelFromCache(selectedTravelClass, selectedTravelMode);

        return artikelGruppen != null && artikelGruppen.hasAngebote();
    }

    public boolean hasPromoCode() {
        return StringUtils.isNotBlank(getPromocode());
    }

    public boolean isAllowAdjustValidityDate() {
        return mAllowAutoAdjustValidityDate;
    }

    /**
     * A selected group that is not city-to-city for the offer's mode never makes the offer
     * invalid; a null group falls through to the flag check. Example: stored flags (true, false)
     * and an offer with (true, true) give cityEnd true, so the offer is invalid.
     */
    public boolean isInvalidCityTicket(ArtikelAngebotModel angebot) {
        ArtikelGruppeModel gruppe = getSelectedArtikelGruppe();
        if (gruppe != null && !gruppe.isCityToCity(angebot.getTravelMode())) {
            return false;
        }

        var cityToCitySelection = getCityToCitySelection();
        boolean cityStart = angebot.isLeadingCityArea() != cityToCitySelection.first;
        boolean cityEnd = angebot.isTailingCityArea() != cityToCitySelection.second;
        return cityStart || cityEnd;
    }

    /**
     * Checks only under the current mode; the other direction can be loaded or not.
     */
    public boolean isKlasseLoaded(TravelClass klasse) {
        return getViewModelFromCache(klasse, this.selectedTravelMode) != null;
    }

    /**
     * Records the group of the current selection, then clears the view model's selection, so
     * showing this pair again takes the fallback path in showFromCache instead of the stale
     * selection.
     */
    public void persistSelection() {
        ArtikelViewModel angeboteModelForClass = getViewModelFromCache(selectedTravelClass, selectedTravelMode);
        if (angeboteModelForClass != null) {
            var selection = angeboteModelForClass.getSelection();
            if (selection != null && selection.getType() == AbstractArtikelModel.ArtikelType.ANGEBOT) {
                previousSelectedGroup = angeboteModelForClass.getGruppeForAngebot((ArtikelAngebotModel) selection);
            } else if (selection != null && selection.getType() == AbstractArtikelModel.ArtikelType.GRUPPE) {
                previousSelectedGroup = (ArtikelGruppeModel) selection;
            }
            angeboteModelForClass.deselectAll();
        }
    }

    public void removeReisenden(ReisendeProfileModel reisender) {
        if (mReisendeOptionen == null) return;
        // Removing the main traveller promotes the first co-traveller; when there are none left,
        // the whole options object becomes null.
        if (reisender.getId() == mReisendeOptionen.getHauptReisender().getId()) {
            if (mReisendeOptionen.getMitreisende().size() == 0) {
                mReisendeOptionen = null;
            } else {
                mReisendeOptionen.setHauptReisender(mReisendeOptionen.getMitreisende().remove(0));
            }
        } else {
            // Co-travellers are removed with List.remove(Object), so the removal depends on the
            // element type's equals.
            mReisendeOptionen.getMitreisende().remove(reisender);
        }

    }

    /**
     * Resets the view model, lets it pick a default offer in the given group, and for city-to-city
     * groups swaps that offer for the one matching the city flags. The resulting offer is then
     * recorded as the user's choice.
     */
    public void selectAngebot(final ArtikelGruppeModel artikelGruppeModel) {
        ArtikelViewModel viewModel = getViewModelFromCache(selectedTravelClass, selectedTravelMode);

        if (viewModel != null) {
            viewModel.deselectAll();
            currentSelectedOffer = viewModel.selectOrDefault(artikelGruppeModel, null);
            if (artikelGruppeModel.isCityToCity(selectedTravelMode)) {
                var cityCitySelection = getCityToCitySelection();
                selectCityToCityVariant(cityCitySelection.first, cityCitySelection.second);
            }
            lastArticleSelectedByUser = new Pair<>(viewModel.getVarianteForAngebot(currentSelectedOffer), currentSelectedOffer);
        }

    }

    /**
     * Whatever selectAngebot returns, even null, becomes the current offer and the recorded user
     * choice.
     */
    public void selectAngebot(final ArtikelAngebotModel artikelAngebotModel) {
        ArtikelViewModel viewModel = getViewModelFromCache(selectedTravelClass, selectedTravelMode);

        if (viewModel != null) {
            viewModel.deselectAll();
            currentSelectedOffer = viewModel.selectAngebot(artikelAngebotModel);
            lastArticleSelectedByUser = new Pair<>(viewModel.getVarianteForAngebot(currentSelectedOffer), currentSelectedOffer);
        }
    }

    /**
     * Required city legs force their flag to true. For example, cityStart false with a required
     * start stores (true, cityZiel). The flags are stored even when the group has no matching
     * offer, in which case the selection stays as it was.
     */
    public void selectCityToCityVariant(
        boolean cityStart,
        boolean cityZiel) {
        var artikelGruppe = getSelectedArtikelGruppe();
        boolean isCityToCityGruppe = artikelGruppe != null && artikelGruppe.isCityToCity(selectedTravelMode);
        if (isCityToCityGruppe) {
            boolean isStartRequired = artikelGruppe.isCityAbfahrtRequired(selectedTravelMode);
            boolean isTargetRequired = artikelGruppe.isCityZielRequired(selectedTravelMode);

            cityCitySelection = Pair.create(
                cityStart || isStartRequired,
                cityZiel || isTargetRequired);

            var tus = artikelGruppe.getCityAngebot(cityCitySelection.first, cityCitySelection.second, selectedTravelMode);
            if (tus != null) {
                selectAngebot(tus);
            }
        }
    }

    /**
     * Saving first makes the pair being left give up its selection and remembers its group for the
     * newly shown mode.
     */
    public void selectFahrart(TravelMode fahrart) {
        persistSelection();
        showFromCache(selectedTravelClass, fahrart);
    }

    public void selectKlasse(TravelClass klasse) {
        persistSelection();
        showFromCache(klasse, this.selectedTravelMode);
    }

    public void setAllowAdjustValidityDate(boolean allowAdjustValidityDate) {
        this.mAllowAutoAdjustValidityDate = allowAdjustValidityDate;
    }

    public void setNoDefaultSelection(boolean val) {
        this.noDefaultSelection = val;
    }

    /**
     * Blank input is stored as null, so hasPromoCode reports false afterwards.
     */
    public void setPromocode(String promocode) {
        if (mPromocodeModel == null) return;
        if (StringUtils.isBlank(promocode)) {
            mPromocodeModel.setPromocode(null);
        } else {
            mPromocodeModel.setPromocode(promocode);
        }
    }

    /**
     * An existing options object is updated in place, so anyone holding the same reference sees
     * the change.
     */
    public void setReisendeOptionen(ReisendeOptionenModel reisendeOptionen) {
        if (mReisendeOptionen == null) {
            mReisendeOptionen = reisendeOptionen;
        } else {
            mReisendeOptionen.setHauptReisender(reisendeOptionen.getHauptReisender());
            mReisendeOptionen.setKlasse(reisendeOptionen.getKlasse());
            mReisendeOptionen.setMitreisende(reisendeOptionen.getMitreisende());
        }
    }

    /**
     * Only sets the mode; nothing is saved or shown again until a render runs.
     */
    public void setSelectedFahrart(TravelMode fahrart) {
        this.selectedTravelMode = fahrart;
    }

    public void setSelectedKlasse(TravelClass selectedClass) {
        this.selectedTravelClass = selectedClass;
    }

    public void setValidityDate(LocalDateTime validityDate) {
        this.mValidityDate = validityDate;
    }

    public boolean shouldLoadAdditionalTickets() {
        return mAdditionalTicketsModel != null && mAdditionalTicketsModel.shouldLoadAdditionalTickets();
    }

    /**
     * Once flipState reaches LOADED, the row is removed from the live list, and
     * addArticleGroupsToView leaves it out on later rebuilds.
     */
    public void updateAdditionalTicketsLoading() {
        mAdditionalTicketsModel.flipState();
        if (mAdditionalTicketsModel.getState() == AdditionalTicketsModel.State.LOADED) {
            items.remove(mAdditionalTicketsModel);
        }
    }

    /**
     * Merges by id only. The main traveller is replaced only when the ids match, and co-travellers
     * are updated pairwise; unmatched ones are neither added nor removed.
     */
    public void updateReisendeOptionen(ReisendeOptionenModel reisendeOptionen) {
        if (mReisendeOptionen == null) return;

        if (mReisendeOptionen.getHauptReisender().getId() == reisendeOptionen.getHauptReisender().getId()) {
            mReisendeOptionen.setHauptReisender(reisendeOptionen.getHauptReisender());
        }
        for (var reisender1 : mReisendeOptionen.getMitreisende()) {
            for (var reisender2 : reisendeOptionen.getMitreisende()) {
                if (reisender1.getId() == reisender2.getId()) {
                    reisender1.update(reisender2);
                }
            }
        }
    }

    /**
     * The current offer is set even to null, but the view model is updated only for a non-null
     * offer on a loaded pair.
     */
    public void updateSelectedAngebot(final ArtikelAngebotModel artikelAngebotModel) {
        currentSelectedOffer = artikelAngebotModel;

        ArtikelViewModel viewModel = getViewModelFromCache(selectedTravelClass, selectedTravelMode);
        if (viewModel != null && artikelAngebotModel != null) {
            viewModel.updateSelected(artikelAngebotModel);
        }
    }
}
