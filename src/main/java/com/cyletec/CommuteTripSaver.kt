/*
 * Saves the trip behind a commute item and, on success, swaps in the connection detail screen
 * under the id it used. As a suspend lambda over a scope, invoke just runs save, and the extra
 * constructor drops its continuation.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import com.cyletec.AppUtils as IdGenerator

class CommuteTripSaver(
    private val fragment: CommuteDetailFragment,
    private val itemRef: ConnectionItem3
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(fragment: CommuteDetailFragment, itemRef: ConnectionItem3, completion: kotlin.coroutines.Continuation<*>?) : this(fragment, itemRef)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = save()

    suspend fun save() {
        val trip = requireNotNull(fragment.viewModel.trips[itemRef.itemId])
        val savedId = (itemRef as? ConnectionItem2)?.connectionId
        // Items with no stored connectionId get a random id and are saved as new.
        val id = savedId ?: IdGenerator.randomUuid()
        val isNew = savedId == null
        val saved = fragment.viewModel.tripRepository.saveTrip(trip, id, isNew)
        // A false or null result leaves the screen as it is.
        if (saved == true) {
            fragment.replaceWithTransitions(
                ViewFinder.newFragment(DidComeFrom.CommuteDetail(id)),
                ConnectionDetailFragment.CLASS_NAME
            )
        }
    }
}
