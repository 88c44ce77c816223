/*
 * Read access to the departure, destination and via locations of a search, which
 * StandorteViewParent uses to fill its input rows.
 */
package ch.sbb.mobile.android.vnext.timetable.overview;

import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;

import java.util.List;

public interface StandorteSearchViewModel {

    StandortModel getDepartureLocation();
    StandortModel getDestinationLocation();
    List<StandortModel> getVias();
}
