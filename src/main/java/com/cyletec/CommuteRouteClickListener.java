package com.cyletec;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * commute route list (kind 1); the adapter only hands it on to the row holders and their click
 * listeners. A tap on a route card reports the route (the commute widget's configuration picks it).
 */
public interface CommuteRouteClickListener {
    /** route is the card's CommutingRouteDto (typed Object: this built interface compiles without the DTOs). */
    void onCommuteRouteClicked(Object route);
}
