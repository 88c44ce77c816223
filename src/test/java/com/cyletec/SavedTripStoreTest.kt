package com.cyletec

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
}
