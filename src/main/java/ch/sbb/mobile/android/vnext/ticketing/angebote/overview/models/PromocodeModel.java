/*
 * Mutable list item of type PROMOCODE holding one promo code string, which stays null until
 * setPromocode is called and is stored as given without checks.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

public class PromocodeModel implements AngeboteViewItemModel {

	private String promoCode;

	@Override
	public AngeboteViewItemModel.AngeboteViewItemType getItemType() {
		return AngeboteViewItemModel.AngeboteViewItemType.PROMOCODE;
	}

	public String getPromocode() {
		return promoCode;
	}

	public void setPromocode(String promoCode) {
		this.promoCode = promoCode;
	}
}
