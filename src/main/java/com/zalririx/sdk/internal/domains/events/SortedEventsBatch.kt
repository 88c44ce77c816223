/*
 * Wraps an ordered list of tracking events.
 */
package com.zalririx.sdk.internal.domains.events

internal data class SortedEventsBatch(
    val events: List<TrackingEvent> = emptyList(),
) {
    inline fun <reified T> containsEvent(): Boolean = events.any { it is T }
    fun isEmpty() = events.isEmpty()
    /**
     * Takes the last event's persistenceId, or -1 when the list is empty.
     */
    fun maxPersistenceId(): Long = events.lastOrNull()?.persistenceId ?: -1
}
