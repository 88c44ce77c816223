/*
 * Forwards to static helpers of the held presenter. apply casts its argument to GeoPosition and
 * returns saveLocation's result; accept passes the subscriber to subscribeLocation.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

public final class GeoPositionAdapter implements ValueTransform, SubscriberConsumer {

    public final LocationPresenter presenter;

    public GeoPositionAdapter(LocationPresenter locationPresenter) {
        this.presenter = locationPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        return LocationPresenter.saveLocation(this.presenter, (GeoPosition) obj);
    }

    @Override
    public final void accept(LocationSubscriber subscriber) {
        LocationPresenter.subscribeLocation(this.presenter, subscriber);
    }
}
