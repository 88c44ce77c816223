package com.cyletec

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** A fellow traveler added on the traveler form is stored with its cards and listed among the co-travellers. */
@RunWith(RobolectricTestRunner::class)
class FellowTravelerStoreTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun addedFellowTravelerIsListedWithItsTravelCards() {
        val form = TravelerDetailViewModel(
            null,
            TravelerDatabase.getInstance(context),
            Tracker.getInstance(context),
            Cache.getInstance(context),
        )
        form.firstNameChanged("Anna")
        form.lastNameChanged("Muster")
        form.onBirthdateTextEntered("03.04.1990")
        form.swissAbo.value = TravelCardType.HALF_FARE
        val zvv = FareNetworkTravelCardModel(null, "FN-7", 7, "ZVV", null, false, TravelClass.SECOND, setOf("110", "121"))
        form.fareNetworkTravelcards.value = listOf(zvv)
        // The form's save (the traveler screen runs it on IO).
        runBlocking { TravelCardSyncJob(1, form).run() }

        val list = ViewModelProvider(ViewModelStore(), TravelerListViewModel.factory(context))[TravelerListViewModel::class.java]
        list.loadTravelers()
        runBlocking { withTimeoutOrNull(10_000) { list.travelers.first { it is CachedOutcome || it is ErrorResult } } }
        val state = list.travelers.value
        assertTrue("co-travellers not listed: $state", state is CachedOutcome)
        val rows = (state as CachedOutcome).data as List<*>
        assertEquals(1, rows.size)
        val row = rows.single() as SingleTravelerListItem
        assertEquals("Anna Muster", row.name)
        assertEquals(TravelCardType.HALF_FARE, row.travelCardType)
        assertEquals(LocalDate.of(1990, 4, 3), row.traveler.dateOfBirth)
        assertEquals(false, row.isLoggedIn)
        val card = row.traveler.fareNetworkTravelCards.single()
        assertEquals(zvv.copy(id = card.id), card)
    }
}
