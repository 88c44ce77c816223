/*
 * Relays place-list interactions from ExploreInputFragment to its ConnectionSearchViewModel.
 * Visited and entered places are selected directly, with a visit first logging a click for the
 * Planen screen where the case calls for it; exits and index selections run as coroutines launched
 * in the view model's scope, so they are cancelled when the view model is cleared.
 */
package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;

import java.util.Collections;
import androidx.lifecycle.ViewModelKt;

public final class PlaceSelectionListener implements PlaceEventListener {

    public final ExploreInputFragment fragment;

    public PlaceSelectionListener(ExploreInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaceVisited(Place place, boolean isRealTimeStop) {
        // An UNKNOWN place type logs the fixed label "Alles anzeigen"; otherwise only real-time
        // stops are logged, labelled by their external id.
        if (place.type == PlaceType.UNKNOWN) {
            fragment.getTracker().trackClick(new TrackingClick("Alles anzeigen",
                    new TrackingScreen("Planen", false,
                            Collections.singletonMap("default_departure_station", ""), null, null, 26),
                    null, null, null, 60));
        } else if (isRealTimeStop) {
            Tracker tracker = fragment.getTracker();
            String externalId = place.externalId;
            String label = externalId;
            // A missing external id becomes an empty label rather than a null one.
            if (externalId == null) {
                label = "";
            }
            tracker.trackClick(new TrackingClick(label,
                    new TrackingScreen("Planen", false,
                            Collections.singletonMap("default_departure_station", ""), null, null, 26),
                    null, null, null, 60));
        }

        // Runs for every visited place, logged or not, with the second argument false, where
        // onPlaceEntered passes whether the item is a FavoriteItem.
        fragment.getViewModel().selectPlace(place, false, isRealTimeStop);
    }

    @Override
    public void onPlaceEntered(PlaceListItem item) {
        ConnectionSearchViewModel vm = fragment.getViewModel();
        Place place = item.getPlace();
        // Entered items never take the real-time path; the third argument is fixed to false.
        vm.selectPlace(place, item instanceof FavoriteItem, false);
    }

    @Override
    public void onPlaceExited(PlaceListItem item) {
        ConnectionSearchViewModel vm = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(item, vm, null, 29));
    }

    @Override
    public void onIndexSelected(int index) {
        ConnectionSearchViewModel vm = fragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoroutineBlock(vm, index, null, 0));
    }
}
