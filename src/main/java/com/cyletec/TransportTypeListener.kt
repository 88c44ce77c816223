package com.cyletec

/**
 * Written from its callers (TransportTypeFilterGroup, ExtendedSearchFragment,
 * DepartureTableDetailFragment): told the transport types left selected in the filter group.
 */
fun interface TransportTypeListener {
    fun onTransportTypeFilterChanged(selectedTypes: List<ConnectionEnum>)
}
