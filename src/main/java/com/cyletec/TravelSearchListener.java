/*
 * Adapter that forwards OfferClickListener events to a ConnectionOverviewController. Selection and
 * travel-class changes go to its callbacks, list actions go to its loader, and index events go to
 * callbacks together with the controller's state. onLoading does nothing.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

public final class TravelSearchListener implements OfferClickListener {

    public final ConnectionOverviewController target;

    public TravelSearchListener(ConnectionOverviewController target) {
        this.target = target;
    }

    @Override
    public void onSelected(ConnectionItem3 connectionItem) {
        target.onConnectionSelected.invoke(connectionItem);
    }

    @Override
    public void onTravelClassChanged(ConnectionItem3 connectionItem, TravelClass travelClass) {
        target.onTravelClassChanged.invoke(connectionItem, travelClass);
    }

    @Override
    public void onRefresh() {
        // Refresh loads with TripPhase.START, while retry loads with TripPhase.END.
        target.loader.load(TripPhase.START);
    }

    @Override
    public void onRetry() {
        target.loader.load(TripPhase.END);
    }

    @Override
    public void onEmpty() {
        target.loader.handleEmpty();
    }

    @Override
    public void onReset() {
        target.loader.reset();
    }

    @Override
    public void onIndexSelected(int index) {
        // state is read at call time, so each callback receives the controller's current state.
        target.onIndexSelected.invoke(index, target.state);
    }

    @Override
    public void onIndexChanged(int index) {
        target.onIndexChanged.invoke(index, target.state);
    }

    @Override
    public void onLoading() {
        // no-op
    }
}
