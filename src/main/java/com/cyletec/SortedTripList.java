/*
 * List of trip data that also gives access to route segments by position and to the final segment,
 * and accepts segment listeners.
 */
package com.cyletec;

import java.util.List;

public interface SortedTripList extends List {

    List getRouteSegments();

    RouteSegment getSegmentAt(int position);

    TripEndSegment getLastSegment();

    void addSegmentListener(SegmentListener segListener);
}
