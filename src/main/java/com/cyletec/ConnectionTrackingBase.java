/*
 * Builds the analytics screen event for a connection search result, and ties composition disposal
 * to a lifecycle. buildTrackingScreen reads the departure and destination places and the search
 * settings. It fills one ordered map of string properties and one map of boolean properties, then
 * wraps both in a TrackingScreen. bindDisposal attaches an observer only when the lifecycle state
 * compares greater than DESTROYED; otherwise it reports an error and returns null. Subclasses
 * supply describe(), which toString returns.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ConnectionTrackingBase {

    public static final IndexedFactory sharedPool = new IndexedFactory(8);

    // Selects the toString behaviour; 3 delegates to describe().
    public final int variant;

    public ConnectionTrackingBase() {
        variant = 3;
    }

    /**
     * returnTrip only changes the screen title; every property below is computed the same way for
     * both directions.
     */
    public static final TrackingScreen buildTrackingScreen(InputForConnection inputForConnection,
            ExtendedSearchConfig extendedSearchConfig,
            boolean returnTrip) {

        List<ConnectionEnum> transportTypes = extendedSearchConfig.getEnabledTransportTypes();

        // LinkedHashMap keeps insertion order, so the properties come out in the order they are
        // put below.
        Map<String, Object> strings = new LinkedHashMap<>();
        Map<String, Object> booleans = new LinkedHashMap<>();

        Place departureStop = inputForConnection.getDeparture();
        Place destinationStop = inputForConnection.getDestination();

        // A null place leaves out its name and code keys entirely rather than storing nulls; the
        // code key is also left out when externalId is null.
        if (departureStop != null) {
            strings.put("departure_station", departureStop.displayName);
            if (departureStop.externalId != null) {
                strings.put("departure_station_code", departureStop.externalId);
            }

        }
        if (destinationStop != null) {
            strings.put("destination_station", destinationStop.displayName);
            if (destinationStop.externalId != null) {
                strings.put("destination_station_code", destinationStop.externalId);
            }
        }

        strings.put("via_selected", extendedSearchConfig.getShowVias() ? "true" : "false");

        // Any accessibility filter other than NO_FILTER is reported as "true".
        strings.put("barrier_free_travel", extendedSearchConfig.getAccessibilityFilter() == AccessibilityFilter.NO_FILTER ? "false" : "true");

        strings.put("price_display", extendedSearchConfig.getShowPrices() ? "Preisanzeige ausgewählt" : "Preisanzeige nicht ausgewählt");

        // An empty list of enabled types counts as every type selected, so all five keys below get
        // their selected label; for example, a list of just BUS marks only bus as selected.
        boolean noPreselected = transportTypes.isEmpty();
        strings.put("train", noPreselected || transportTypes.contains(ConnectionEnum.TRAIN) ? "Zug ausgewählt" : "Zug nicht ausgewählt");
        strings.put("bus", noPreselected || transportTypes.contains(ConnectionEnum.BUS) ? "Bus ausgewählt" : "Bus nicht ausgewählt");
        strings.put("boat", noPreselected || transportTypes.contains(ConnectionEnum.SHIP) ? "Schiff ausgewählt" : "Schiff nicht ausgewählt");
        strings.put("cable_car_cogwheel", noPreselected || transportTypes.contains(ConnectionEnum.CABLECAR) ? "Seilbahn/Zahnradbahn ausgewählt" : "Seilbahn/Zahnradbahn nicht ausgewählt");
        strings.put("tram_metro", noPreselected || transportTypes.contains(ConnectionEnum.TRAM) ? "Tram/Metro ausgewählt" : "Tram/Metro nicht ausgewählt");

        // Unlike the transport types, the bicycle flag does not fall back to selected when nothing
        // is chosen.
        strings.put("bikes", extendedSearchConfig.getTransportServiceFilters().contains(TransportFilter.BICYCLE) ? "Velomitnahme ausgewählt" : "Velomitnahme nicht ausgewählt");

        // True only when both places are present and selectable; a null on either side gives
        // false.
        boolean national = null != departureStop && departureStop.isSelectable()
                && destinationStop != null && destinationStop.isSelectable();
        booleans.put("national", national);

        return new TrackingScreen(returnTrip ? "Verbindungsübersicht Rückfahrt" : "Verbindungsübersicht",
                false,
                (Map) strings,
                (Map) booleans,
                null,
                18
        );

    }

    public static final DisposalHandle bindDisposal(CompositionView viewLifecycleOwner, LifecycleSource detach) {
        // Only states that compare greater than DESTROYED get an observer and a handle; DESTROYED
        // itself falls through to the error report.
        if (((ObservableLifecycle) detach).state.compareTo(LifecycleState.DESTROYED) > 0) {
            DisposeObserver observer = new DisposeObserver(viewLifecycleOwner, 1);
            detach.addObserver(observer);
            return new DisposalHandle(1, detach, observer);
        } else {
            ErrorReporter2.report("Cannot configure ", viewLifecycleOwner, " to disposeComposition at Lifecycle ON_DESTROY: ",
                    detach, "is already destroyed");
        }
        return null;
    }

    @Override
    public String toString() {
        switch (variant) {
            case 3:
                return describe();
            default:
                return super.toString();
        }
    }

    public abstract String describe();

}
