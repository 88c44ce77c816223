package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

/**
 * Callbacks of the connection list rows: loading, refresh, reload and reset of the list, and the
 * selection of a connection or of its travel class.
 */
public interface TravelerSelectionView {

    void onLoading();

    void onRefresh();

    void onReload();

    void onReset();

    void onRefreshStart();

    void onSelected(ConnectionItem3 connectionItem);

    void onTravelClassChanged(ConnectionItem3 connectionItem, TravelClass travelClass);
}
