package com.cyletec

/**
 * Stand-in written from its callers: the explore list's location row (ExploreHomeViewModel adds it
 * first while the location permission is missing and the row was not shown yet; TicketingListAdapter
 * shows the LOCATION_ERROR row as a status box with dismiss and action). There is one such row, so
 * its key is 0.
 */
object LocationPermissionItem : ExploreListItem {
    override fun getType(): ExploreItemType = ExploreItemType.LOCATION_ERROR

    override fun getKey(): Int = 0
}
