package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Pages in one direction, chosen by variant (0 earlier, the START phase, through the previous
 * url; 1 later, the END phase, through the next url), with the search's gpId as query and the
 * direction's scroll token in filterRef. The new token is written back to filterRef and to that
 * direction's filter on owner; the page is handed on, or the failure shown on that direction's
 * paging state.
 */
class InternationalConnectionsLoader(
    private val owner: ConnectionSearchViewModel,
    private val searchTerm: String,
    private val filterRef: AnimationStateHolder<String?>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java launch sites use; their continuation is always null and is not kept. */
    constructor(
        owner: ConnectionSearchViewModel,
        searchTerm: String,
        filterRef: AnimationStateHolder<String?>,
        completion: Continuation<*>?,
        variant: Int,
    ) : this(owner, searchTerm, filterRef, variant)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val b2bData: B2BDataDto? = owner.clock.getPaymentMethod(ProductType.INTERNATIONAL)?.b2BData
            var page: InternationalConnectionsDto
            // Keeps paging while a page comes back empty and a further scroll context exists
            do {
                val origin = checkNotNull(owner.input.departure)
                val destination = checkNotNull(owner.input.destination)
                page = checkNotNull(
                    owner.repository.fetchInternationalRouteOffers(
                        origin,
                        destination,
                        ArrayList(owner.input.vias().filterNotNull()),
                        owner.searchTime,
                        owner.passengers as List<TravelerModel>,
                        owner.sessionId,
                        searchTerm,
                        filterRef.value,
                        owner.tripType,
                        b2bData,
                    )
                ).body
                val nextToken = if (variant == 0) page.scrollContext?.previousUrl else page.scrollContext?.nextUrl
                // Written back so the next load resumes from here; null means no further page
                // that way.
                filterRef.value = nextToken
                if (variant == 0) owner.outwardsFilter = nextToken else owner.returnFilter = nextToken
            } while (page.connections.isEmpty() && filterRef.value != null)

            ConnectionSearchViewModel.storeConnections(owner, page, if (variant == 0) TripPhase.START else TripPhase.END)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a load error.
            throw e
        } catch (th: Exception) {
            val state = (if (variant == 0) owner.returnFlow else owner.detailsFlow) as MutableStateFlow<Any?>
            state.value = ViewState.Error(ErrorFactory.fromThrowable(th))
        }
    }
}
