package com.cyletec

/**
 * Written from its caller (TravelerModel, which merges saved fare-network cards with the SwissPass
 * ones): the map key of a card id, equal for equal id strings; a card without id gets key 0.
 */
fun String?.toLongKey(): Long = (this?.hashCode() ?: 0).toLong()
