/*
 * Start-screen module item bound to the trips-and-tickets key, which is also the name in the
 * feature's module definition.
 */
package ch.sbb.mobile.android.vnext.tripsandtickets.module;

import ch.sbb.mobile.android.vnext.startscreen.modules.StartScreenModuleItem;

/**
 * Module-Item für das StartScreenModules.
 */
public class TripsAndTicketsModuleItem extends StartScreenModuleItem {

    public TripsAndTicketsModuleItem() {
        super("TRIPS_AND_TICKETS");
    }
}
