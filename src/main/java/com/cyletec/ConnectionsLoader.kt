package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

import java.util.concurrent.CancellationException

/**
 * The first search of ConnectionSearchViewModel.reload: it stores the gpId of the answer as the
 * query of both paging directions and the earlier and later scroll tokens as their filters
 * (earlierRef and laterRef hold them too), then hands the connections on as the INITIAL phase.
 */
class ConnectionsLoader(
    private val uf: ConnectionSearchViewModel,
    private val earlierRef: AnimationStateHolder<String?>,
    private val laterRef: AnimationStateHolder<String?>,
) : suspend (CoroutineScope) -> Unit {

    /** The form the Java launch site uses; its continuation is always null and is not kept. */
    constructor(
        uf: ConnectionSearchViewModel,
        earlierRef: AnimationStateHolder<String?>,
        laterRef: AnimationStateHolder<String?>,
        completion: Continuation<*>?,
    ) : this(uf, earlierRef, laterRef)

    override suspend fun invoke(scope: CoroutineScope) = loadConnections()

    suspend fun loadConnections() {
        try {
            val b2bData: B2BDataDto? = uf.clock.getPaymentMethod(ProductType.INTERNATIONAL)?.b2BData
            var gpId: String? = null
            var connections: InternationalConnectionsDto
            // Keeps fetching while a page is empty but still has a later scroll context.
            while (true) {
                val origin = checkNotNull(uf.input.departure)
                val destination = checkNotNull(uf.input.destination)
                val result = checkNotNull(
                    uf.repository.fetchInternationalRouteOffers(
                        origin,
                        destination,
                        ArrayList(uf.input.vias().filterNotNull()),
                        uf.searchTime,
                        uf.passengers as List<TravelerModel>,
                        uf.sessionId,
                        gpId,
                        laterRef.value,
                        uf.tripType,
                        b2bData,
                    )
                )
                connections = result.body
                gpId = result.gpId
                // The earlier context goes into earlierRef and the later one into laterRef; the
                // paging loads read them back as the filters.
                earlierRef.value = connections.scrollContext?.previousUrl
                laterRef.value = connections.scrollContext?.nextUrl
                uf.outwardsQuery = gpId
                uf.returnQuery = gpId
                uf.outwardsFilter = earlierRef.value
                uf.returnFilter = laterRef.value

                if (connections.connections.isEmpty() && laterRef.value != null) {
                    // no connections on this page, load the next one
                    continue
                }
                // An empty page with no later context ends with an error and never reaches
                // Success.
                if (connections.connections.isEmpty()) {
                    uf.reportError(ErrorFactory.create("VXA-7042", false, ErrorSeverity.ERROR))
                    return
                }
                ConnectionSearchViewModel.storeConnections(uf, connections, TripPhase.INITIAL)
                val initialState = uf.outwardsFlow as MutableStateFlow<Any?>
                initialState.value = ViewState.Success
                return
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uf.reportError(ErrorFactory.fromException(e))
        }
    }

    companion object {
        /** Whether loads are running: the running-loads counter of the search (trackLoading) above 0. */
        @JvmStatic
        fun isLoading(counter: StateFlow<Int>): Flow<Boolean> = counter.map { it > 0 }
    }
}
