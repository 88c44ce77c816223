/*
 * Lets each overview row report which fixed kind it is, so a list can choose how to show it.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview;

/**
 * Interface for Angebot overview item
 */
public interface AngeboteViewItemModel {
    AngeboteViewItemType getItemType();

    enum AngeboteViewItemType {
        VERBINDUNG_MELDUNG,
        FAHRART,
        ARTIKEL_GRUPPE,
        SECOND_POSITION_WARNING,
        ANGEBOTE_NA,
        PROMOCODE,
        ADDITIONAL_TICKETS
    }

}
