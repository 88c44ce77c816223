/*
 * Builds lookup tables from the group, variant and offer models passed to add, then picks and
 * tracks which offer is selected. The selection methods read only what add has already registered.
 * The selected flags live on the model objects themselves and are read back through their
 * getProductOptions and getOffers lists. selectOrDefault, selectAngebot and updateSelected record
 * the chosen offer per group in a cache. A later selection that finds no single offer can then
 * restore that earlier choice.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview;

import util.StringUtils;
import ch.sbb.mobile.android.vnext.ticketing.common.models.AbstractArtikelModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelAngebotModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelGruppeModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ArtikelVarianteModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtikelViewModel {

	/**
	 * Forward maps from a group to its variants and offers, and from a variant to its offers; add
	 * creates each list the first time its key is seen.
	 */
	private final Map<ArtikelGruppeModel, List<ArtikelVarianteModel>> mGruppeVarianten = new HashMap<>();
	private final Map<ArtikelGruppeModel, List<ArtikelAngebotModel>> mGruppeAngebote = new HashMap<>();
	private final Map<ArtikelVarianteModel, List<ArtikelAngebotModel>> mVariantenAngebote = new HashMap<>();
	/**
	 * Reverse maps back to the owning group or variant; for a variant the first group it was added
	 * with wins, for an offer the last put wins.
	 */
	private final Map<ArtikelVarianteModel, ArtikelGruppeModel> mVarianteToGruppe = new HashMap<>();
	private final Map<ArtikelAngebotModel, ArtikelGruppeModel> mAngebotToGruppe = new HashMap<>();
	private final Map<ArtikelAngebotModel, ArtikelVarianteModel> mAngebotToVariante = new HashMap<>();
	/**
	 * Groups in first-add order; index 0 is the group that selectDefaultAngebot falls back to.
	 */
	private final List<ArtikelGruppeModel> mGruppen = new ArrayList<>();
	/**
	 * Every added offer in add order, duplicates included; updateSelected does not change it.
	 */
	private final List<ArtikelAngebotModel> mAngebote = new ArrayList<>();
	/**
	 * Last offer chosen per group, kept across deselectAll so a group can get its earlier choice
	 * back.
	 */
	private final Map<ArtikelGruppeModel, ArtikelAngebotModel> previousSelectedOffersCache;

	/**
	 * When true, selectDefaultAngebot returns null without flagging anything, so the default
	 * fallbacks select nothing.
	 */
	public boolean noDefaultSelection;

	public ArtikelViewModel(boolean noDefaultSelection) {
		this.noDefaultSelection = noDefaultSelection;
		this.previousSelectedOffersCache = new HashMap<>();
	}
	/**
	 * if a offer is passed we cache the offer based on the gruppe
	 * if a offer is not passed, but we have one cached we return this offer
	 * if otherwise we do nothing
	 */
	private ArtikelAngebotModel cacheAndReturnOrGetPreviousSelectedOffer(ArtikelGruppeModel gruppe, ArtikelAngebotModel angebot) {
		// Returns angebot unchanged when it is not null; otherwise it flags the cached offer and
		// its variant, but not the group, and returns that offer. Example: an earlier call stores
		// offer A for group G, so a later call for G with null returns A and flags A and its
		// variant.
		if (angebot != null) {
			previousSelectedOffersCache.put(gruppe, angebot);
		} else {
			ArtikelAngebotModel cached = previousSelectedOffersCache.get(gruppe);
			if (cached != null) {
				cached.setSelected(true);
				ArtikelVarianteModel cachedVariante = mAngebotToVariante.get(cached);
				if (cachedVariante != null) {
					cachedVariante.setIsSelected(true);
				}
				return cached;
			}
		}
		return angebot;
	}

	/**
	 * Selects only when the list holds exactly one offer, flagging both that offer and variante; a
	 * null, empty or multi-offer list returns null and flags nothing, which lets the caller fall
	 * back to the cache.
	 */
	private ArtikelAngebotModel selectAngebotIfPossible(ArtikelVarianteModel variante, List<ArtikelAngebotModel> angebote) {
		if (angebote == null || angebote.size() != 1) {
			return null;
		}
		variante.setIsSelected(true);
		ArtikelAngebotModel angebot = angebote.get(0);
		angebot.setSelected(true);
		return angebot;
	}

	/**
	 * In a city-to-city group, the first variant whose single offer covers both the leading and
	 * the tailing city area wins. Otherwise, or when no variant matches, a group with exactly one
	 * variant gets that variant's single offer. Any other shape returns null without consulting
	 * the cache.
	 */
	private ArtikelAngebotModel selectCityToCityOrFirstOfferIfOnlyOne(ArtikelGruppeModel gruppe, List<ArtikelVarianteModel> varianten) {
		if(gruppe.isCityToCity(gruppe.getSelectedTravelMode())){
			for (ArtikelVarianteModel variante : varianten) {
				List<ArtikelAngebotModel> angebote = mVariantenAngebote.get(variante);
				if (angebote == null || angebote.size() != 1) {
					continue;
				}
				ArtikelAngebotModel angebot = angebote.get(0);
				if (angebot.isLeadingCityArea() && angebot.isTailingCityArea()) {
					return cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(variante, angebote));
				}
			}
		}

		if (varianten.size() == 1) {
			ArtikelVarianteModel variante = varianten.get(0);
			return cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(variante, mVariantenAngebote.get(variante)));
		}
		return null;
	}

	/**
	 * Needs at least one added group: with none, mGruppen.get(0) throws IndexOutOfBoundsException,
	 * so callers can check hasAngebote first. The group is flagged even when no offer ends up
	 * selected.
	 */
	private ArtikelAngebotModel selectDefaultAngebot() {
		if (noDefaultSelection) {
			return null;
		}
		ArtikelGruppeModel gruppe = mGruppen.get(0);
		gruppe.setIsSelected(true);
		// The priority variant's result is returned even when it is null, so the paths below are
		// not tried.
		if (gruppe.hasOneVarianteOrOnePrioVariante()) {
			ArtikelVarianteModel prioVariante = gruppe.getPrioVariante();
			return cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(prioVariante, mVariantenAngebote.get(prioVariante)));
		}
		List<ArtikelVarianteModel> varianten = mGruppeVarianten.get(gruppe);
		if (varianten != null && varianten.size() > 0) {
			return selectCityToCityOrFirstOfferIfOnlyOne(gruppe, varianten);
		}
		List<ArtikelAngebotModel> angebote = mGruppeAngebote.get(gruppe);
		if (angebote != null) {
			// select first
			ArtikelAngebotModel angebot = angebote.get(0);
			// Reached only for a group without variants; because the group's whole offer list is
			// passed, an offer is picked only if the group holds exactly one.
			return cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(mAngebotToVariante.get(angebot), angebote));
		}
		return null;
	}

	/**
	 * Registers one offer under its group and variant, with no duplicate check, so repeating a
	 * call appends the offer again to every list. A new group gets empty lists and joins mGruppen.
	 */
	public void add(ArtikelGruppeModel gruppe, ArtikelVarianteModel variante, ArtikelAngebotModel angebot) {
		List<ArtikelVarianteModel> varianten = mGruppeVarianten.get(gruppe);
		List<ArtikelAngebotModel> angebote = mGruppeAngebote.get(gruppe);
		List<ArtikelAngebotModel> varianteAngebote = mVariantenAngebote.get(variante);
		if (varianten == null) {
			varianten = new ArrayList<>();
			mGruppeVarianten.put(gruppe, varianten);
			angebote = new ArrayList<>();
			mGruppeAngebote.put(gruppe, angebote);
			mGruppen.add(gruppe);
		}
		// A variant stays tied to the first group it arrives with; a later add under another group
		// still appends to the variant's offer list, but not to that group's variant list.
		if (!mVarianteToGruppe.containsKey(variante)) {
			mVarianteToGruppe.put(variante, gruppe);
			varianteAngebote = new ArrayList<>();
			mVariantenAngebote.put(variante, varianteAngebote);
			varianten.add(variante);
		}
		angebote.add(angebot);
		varianteAngebote.add(angebot);
		mAngebotToVariante.put(angebot, variante);
		mAngebotToGruppe.put(angebot, gruppe);
		mAngebote.add(angebot);
	}

	/**
	 * Clears flags by walking each group's own getProductOptions and getOffers lists rather than
	 * this class's maps; the per-group cache is left intact.
	 */
	public void deselectAll() {
		for (ArtikelGruppeModel gruppe : mGruppen) {
			gruppe.setIsSelected(false);
			List<ArtikelVarianteModel> varianten = gruppe.getProductOptions();
			for (ArtikelVarianteModel variante : varianten) {
				variante.setIsSelected(false);
				List<ArtikelAngebotModel> angebote = variante.getOffers();
				for (ArtikelAngebotModel angebot : angebote) {
					angebot.setSelected(false);
				}
			}
		}
	}

	public List<ArtikelAngebotModel> getAngebote() {
		return mAngebote;
	}

	public ArtikelGruppeModel getGruppeForAngebot(ArtikelAngebotModel angebot) {
		return mAngebotToGruppe.get(angebot);
	}

	public List<ArtikelGruppeModel> getGruppen() {
		return mGruppen;
	}

	/**
	 * Within the first flagged group, returns the first flagged offer under any flagged variant;
	 * if there is none it returns the group itself, and null when no group is flagged.
	 */
	public AbstractArtikelModel getSelection() {
		for (ArtikelGruppeModel gruppe : mGruppen) {
			if (gruppe.isSelected()) {
				List<ArtikelVarianteModel> varianten = gruppe.getProductOptions();
				for (ArtikelVarianteModel variante : varianten) {
					if (variante.isSelected()) {
						List<ArtikelAngebotModel> angebote = variante.getOffers();
						for (ArtikelAngebotModel angebot : angebote) {
							if (angebot.isSelected()) {
								return angebot;
							}
						}
					}
				}
				return gruppe;
			}
		}
		return null;
	}

	public ArtikelVarianteModel getVarianteForAngebot(ArtikelAngebotModel angebot) {
		return mAngebotToVariante.get(angebot);
	}

	/**
	 * True once add has run at least once, since every add registers its group.
	 */
	public boolean hasAngebote() {
		return !mGruppen.isEmpty();
	}

	/**
	 * Works only for offers registered through add or updateSelected; any other offer returns null
	 * and changes nothing. Flags the offer, its group and its variant without clearing earlier
	 * selections, and caches the offer for its group.
	 */
	public ArtikelAngebotModel selectAngebot(ArtikelAngebotModel angebot) {
		ArtikelGruppeModel gruppe = mAngebotToGruppe.get(angebot);
		ArtikelVarianteModel variante = mAngebotToVariante.get(angebot);
		if (gruppe != null && variante != null) {
			ArtikelAngebotModel selectedOffer = cacheAndReturnOrGetPreviousSelectedOffer(gruppe, angebot);
			angebot.setSelected(true);
			gruppe.setIsSelected(true);
			variante.setIsSelected(true);
			return selectedOffer;
		}
		return null;
	}

	/**
	 * Restores a selection by matching gruppe on group id and variante on main and sub line, so
	 * the passed objects need not be the stored ones. The order tried is priority variant,
	 * matching variant, the city-to-city or single-variant rule, and then the default group.
	 */
	public ArtikelAngebotModel selectOrDefault(ArtikelGruppeModel gruppe, ArtikelVarianteModel variante) {
		// just try to select first by default
		if (gruppe == null) {
			return selectDefaultAngebot();
		}
		// search for group with given id in data
		for (ArtikelGruppeModel newGruppe : mGruppen) {
			if (!StringUtils.equals(gruppe.getGroupId(), newGruppe.getGroupId())) {
				continue;
			}
			newGruppe.setIsSelected(true);
			if (newGruppe.hasOneVarianteOrOnePrioVariante()) {
				ArtikelVarianteModel prioVariante = newGruppe.getPrioVariante();
				// Here the cache is keyed by the passed gruppe, not the stored newGruppe; a null
				// result falls through to the variant search.
				ArtikelAngebotModel angebot = cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(prioVariante, mVariantenAngebote.get(prioVariante)));
				if (angebot != null) {
					return angebot;
				}
			}
			List<ArtikelVarianteModel> varianten = mGruppeVarianten.get(newGruppe);
			// A matched group without variants does not return; the loop goes on and may end in
			// selectDefaultAngebot.
			if (varianten != null && varianten.size() > 0) {
				if (variante != null) {
					String subLine = variante.getSubLine();
					String mainLine = variante.getMainLine();
					for (ArtikelVarianteModel newVariante : varianten) {
						if (StringUtils.equals(mainLine, newVariante.getMainLine()) && StringUtils.equals(subLine, newVariante.getSubLine())) {
							// The first line match is final: if that variant does not have exactly
							// one offer, the cached offer or null is returned and no later rule is
							// tried.
							return cacheAndReturnOrGetPreviousSelectedOffer(gruppe, selectAngebotIfPossible(newVariante, mVariantenAngebote.get(newVariante)));
						}
					}
				}
				return selectCityToCityOrFirstOfferIfOnlyOne(gruppe, varianten);
			}
		}
		return selectDefaultAngebot();
	}

	/**
	 * Puts angebot in the slot of the currently flagged offer in the first flagged variant's
	 * getOffers list, then registers it in the reverse maps and the cache. mAngebote and the
	 * per-group and per-variant lists keep the old offer. Nothing happens when no offer is
	 * flagged.
	 */
	public void updateSelected(ArtikelAngebotModel angebot) {
		for (ArtikelGruppeModel gruppe : mGruppen) {
			if (gruppe.isSelected()) {
				List<ArtikelVarianteModel> varianten = gruppe.getProductOptions();
				for (ArtikelVarianteModel variante : varianten) {
					if (variante.isSelected()) {
						List<ArtikelAngebotModel> angebote = variante.getOffers();
						for (ArtikelAngebotModel other : angebote) {
							if (other.isSelected()) {
								// replace the currently selected offer with the given one
								int index = angebote.indexOf(other);
								angebot.setSelected(true);
								angebote.set(index, angebot);
								mAngebotToVariante.put(angebot, variante);
								mAngebotToGruppe.put(angebot, gruppe);
								cacheAndReturnOrGetPreviousSelectedOffer(gruppe, angebot);
								return;
							}
						}
					}
				}
			}
		}
	}
}
