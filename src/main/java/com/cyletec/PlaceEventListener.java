/*
 * Listener for place events. Implementers must handle entering and exiting, while the visit and
 * done callbacks do nothing by default.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;

public interface PlaceEventListener extends EventListenerBase {
    void onPlaceEntered(PlaceListItem placeEvent);
    void onPlaceExited(PlaceListItem placeEvent);

    default void onPlaceVisited(Place place, boolean isNewVisit) {}

    default void onPlaceDone() {}

}
