/*
 * Callbacks for an offer list's states and actions, including selecting an item and changing its
 * travel class.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

public interface OfferClickListener extends ak4 {
    void onAll();

    void onEmpty();

    void onLoading();

    void onTravelClassChanged(h5a item, TravelClass travelClass);

    void onOptions();

    void onSelected(h5a item);

    void onRetry();
}
