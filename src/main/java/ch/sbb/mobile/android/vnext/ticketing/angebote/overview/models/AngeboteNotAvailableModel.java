/*
 * Data-free list item that identifies itself only through the ANGEBOTE_NA item type.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

public class AngeboteNotAvailableModel implements AngeboteViewItemModel {

	@Override
	public AngeboteViewItemModel.AngeboteViewItemType getItemType() {
		return AngeboteViewItemModel.AngeboteViewItemType.ANGEBOTE_NA;
	}
}
