/*
 * Declares the display contract for a travel-selection screen: toggling progress, loading, empty,
 * error and summary states, resetting and validating the selection, and rendering options for a
 * given TravelClass and DogsAndBikes choice.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

public interface TravelSelectionView {
    void resetSelection();

    void hideEmptyState();

    void setEnabled(boolean enabled);

    void clearSelection();

    void setLoading(boolean isLoading);

    boolean isSelectionValid();

    void showDetails(androidx.lifecycle.LifecycleOwner owner);

    void showError();

    void showProgress();

    void showEmptyState();

    void hideProgress();

    void showSummary();

    void showTravelOptions(TravelClass travelClass, DogsAndBikes dogsAndBikes);
}
