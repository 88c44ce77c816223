/*
 * Immutable list item of type SECOND_POSITION_WARNING carrying a warning text that is fixed at
 * construction and returned unchanged by getText.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

public class SecondPositionWarningModel implements AngeboteViewItemModel {

	private final String text;

	public SecondPositionWarningModel(String text) {
		this.text = text;
	}

	@Override
	public AngeboteViewItemModel.AngeboteViewItemType getItemType() {
		return AngeboteViewItemModel.AngeboteViewItemType.SECOND_POSITION_WARNING;
	}

	public String getText() {
		return this.text;
	}
}
