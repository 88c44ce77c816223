package com.cyletec;

/**
 * Stand-in written from its implementers (ExploreConnectionItem, RouteOfferItem) and its callers
 * (the connection list listeners and lambdas): a trip row of a connection list (the entries the
 * row listeners receive), with the members both implementers answer under the same name.
 */
public interface ConnectionItem3 extends ConnectionItem {
    ScreenEventType getType();

    String getTripId();
}
