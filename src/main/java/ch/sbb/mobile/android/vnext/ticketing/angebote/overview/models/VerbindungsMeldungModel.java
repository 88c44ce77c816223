/*
 * Mutable list item of type VERBINDUNG_MELDUNG holding one message string, which stays null until
 * its setter is called and is stored as given without checks.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;

public class VerbindungsMeldungModel implements AngeboteViewItemModel {

	private String verbindungsMeldung;

	@Override
	public AngeboteViewItemType getItemType() {
		return AngeboteViewItemType.VERBINDUNG_MELDUNG;
	}

	public String getVerbindungsMeldung() {
		return verbindungsMeldung;
	}

	public void setVerbindungsMeldung(String verbindungsMeldung) {
		this.verbindungsMeldung = verbindungsMeldung;
	}
}
