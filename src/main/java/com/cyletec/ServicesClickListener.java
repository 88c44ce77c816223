/*
 * Click handler for seven links: the index given at construction picks which ResultCodes link is
 * passed to ServicesFragment.openLink and which label goes with it for tracking. Every branch
 * builds a fresh TrackingClick bound to the same screen name and then returns, so each click opens
 * exactly one link.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

public final class ServicesClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ServicesFragment presenter;

    public ServicesClickListener(ServicesFragment servicesPresenter, int i) {
        this.index = i;
        this.presenter = servicesPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ServicesFragment servicesPresenter = this.presenter;
        // Indices 0 to 5 map to fixed links; any other index, negative or above 5, opens the
        // delay-confirmation link.
        switch (i) {
            case 0:
                ServicesFragment.Companion trackingConfig = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_mystation, new TrackingClick("Bahnh\u00f6fe", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            case 1:
                ServicesFragment.Companion trackingConfig2 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_railtrafficinfo, new TrackingClick("Bahnverkehrsinformation", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            case 2:
                ServicesFragment.Companion trackingConfig3 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_lostpropertyservice_accordion, new TrackingClick("Fundservice", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            case 3:
                ServicesFragment.Companion trackingConfig4 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_rail_catering, new TrackingClick("Bahngastronomie", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            case 4:
                ServicesFragment.Companion trackingConfig5 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_commerce_luggage, new TrackingClick("Reisegep\u00e4ck", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            case 5:
                ServicesFragment.Companion trackingConfig6 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_bike_self_loading, new TrackingClick("Veloselbstverlad", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
            // Reached by index 6 and by any unmatched value alike, so an unexpected index still
            // opens a link rather than doing nothing.
            default:
                ServicesFragment.Companion trackingConfig7 = ServicesFragment.Companion;
                servicesPresenter.openLink(ResultCodes.url_delay_confirmation, new TrackingClick("Versp\u00e4tungsbest\u00e4tigung", new TrackingScreen("Shop & Services - Services", false, null, null, null, 30), null, null, null, 60));
                return;
        }
    }
}
