package com.cyletec

import backend.Backend
import backend.toDto
import backend.trip
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A saved trip is stored with its order items, hidden once removed (and handed to the sync as deleted), and listed again after an undo. */
@RunWith(RobolectricTestRunner::class)
class SavedTripStoreTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun listed(trips: PaymentRequest) = runBlocking { trips.processTripAds() }.map { it.appId to it.deleted }

    @Test
    fun removedTripIsHiddenSyncedAsDeletedAndBackAfterUndo() {
        // The saved-trips repository the trips tab and the connection detail share.
        val trips = PaymentRequest.KEY.get(context) as PaymentRequest
        // As TicketTripLoader2 saves a new entry for a ticket's connection.
        runBlocking { trips.processSavedTrip(CryptoFactory.newRequest("app-1", "trip-1", setOf("item-1", "item-2"), null, 1524)) }

        val saved = runBlocking { trips.processTripAds() }.single()
        assertEquals("trip-1", saved.tripId)
        assertEquals(setOf("item-1", "item-2"), saved.orderItemIds)
        assertTrue(runBlocking { trips.hasTrip("app-1") })

        runBlocking { trips.removeSavedTrip("app-1") }
        assertEquals(emptyList<Pair<String, Boolean>>(), listed(trips))
        assertEquals(listOf("app-1" to true), runBlocking { trips.processTripAds(true) }.map { it.appId to it.deleted })
        val (toSend, toDrop) = trips.savedTrips.getTripsToSync()
        assertEquals(listOf("app-1" to true), toSend.map { it.appId to it.deleted })
        assertEquals(listOf("app-1"), toDrop.map { it.appId })

        // The detail's bookmark on a trip removed before takes the row back.
        runBlocking { trips.processTrip("app-1") }
        assertEquals(listOf("app-1" to false), listed(trips))
    }

    @Test
    fun tripWhoseCompanionHasNoCardsIsListed() {
        // Tomorrow's IC 1 from Bern to Zürich HB as the stand-in gives it, its companion without a card.
        val standIn = Backend()
        val ride = try {
            standIn.trip(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "~0.452.3.4").toDto()
        } finally {
            standIn.stop()
        }
        val saved = SavedTrip("app-1", ride.meta.id, null, emptySet<String>(), null, false, null, null, false, false)
        saved.trip = TripDto(ride.meta, ride.summary, ride.header, ride.detail, TripDetailMapDto(emptyList(), AccessMode.WALK), ride.lastRefreshed)

        // The trips list's row: with no card, none is ahead and none behind, as with no card list.
        val row = TripItem.of(saved)
        assertEquals("app-1", row.itemId)
        assertTrue(row.isActive)
    }
}
