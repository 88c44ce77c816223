package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.cyletec.Cache
import com.cyletec.TravelerDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Written from its callers (TicketOfferViewModel, ExploreNationalOffersFragment): the travelers the
 * national offers are priced for. The selection is kept in the saved state; when there is none, the
 * stored traveler (the logged-in user's, or the guest's own, which the guest purchase's profile
 * reads) is loaded as the only traveler.
 */
class TicketOfferTravelersHolder(
    private val travelerDatabase: TravelerDatabase,
    private val settings: Cache,
    private val savedState: SavedStateHandle,
) {
    val travelersState = MutableStateFlow(
        savedState.get<Bundle>(KEY_TRAVELERS_PROVIDER)?.let {
            BundleCompat.getParcelable(it, KEY_TRAVELERS, TicketOfferTravelers::class.java)
        }
    )

    val travelers: StateFlow<TicketOfferTravelers?> = travelersState.asStateFlow()

    init {
        savedState.setSavedStateProvider(KEY_TRAVELERS_PROVIDER) {
            Bundle().apply { putParcelable(KEY_TRAVELERS, travelersState.value) }
        }
    }

    suspend fun loadTravelers() {
        // A selection made or restored before is kept.
        if (travelersState.value != null) return
        // getAllTravelers answers the logged-in traveler itself (DataNotFoundException when none is stored).
        val me = runCatching {
            suspendCoroutineUninterceptedOrReturn<Any?> { travelerDatabase.getAllTravelers(it) } as TravelerModel
        }.getOrNull() ?: return
        // Travelers set while the stored one was read (the explore form's, by setTravelers) are
        // kept: the stored traveler only fills a selection that is still empty.
        travelersState.compareAndSet(null, TicketOfferTravelers(me))
    }

    private companion object {
        const val KEY_TRAVELERS_PROVIDER = "SAVED_STATE_PROVIDER_TICKET_OFFER_TRAVELERS"
        const val KEY_TRAVELERS = "STATE_KEY_TRAVELERS"
    }
}
