package com.cyletec;

/**
 * Stand-in written from its implementers (ExploreConnectionItem, RouteOfferItem) and its callers
 * (the connection list listeners and lambdas): a row of a connection list, with the members both
 * implementers answer under the same name.
 */
public interface ConnectionItem3 {
    ScreenEventType getType();

    String getTripId();
}
