package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.state.ViewState

import java.time.LocalDateTime
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class ConnectionsLoader(
    private val uf: ConnectionSearchViewModel,
    private val scrollToken: Ref.ObjectRef<String?>,
    private val scrollContext: Ref.ObjectRef<String?>,
) {
    suspend fun loadConnections() {
        try {
            val b2bData: B2BDataDto? = uf.clock.getPaymentMethod()?.b2BData
            val connectionsHolder = Ref.ObjectRef<InternationalConnectionsDto>()
            // Keeps fetching while a page is empty but still has a later scroll context.
            while (true) {
                val result =
                    uf.fetchConnections(
                        uf.inputForConnection,
                        uf.departureTime,
                        uf.searchItems,
                        uf.requestId,
                        b2bData,
                        scrollToken.element,
                        scrollContext.element,
                    )
                connectionsHolder.element = result.connections
                val authToken = result.token
                // The token is stored before the results are checked, so an empty page's token is
                // kept too.
                uf.tokenStore.update(authToken)
                uf.currentToken = authToken
                // The earlier context goes into scrollToken and the later one into scrollContext;
                // both are sent with the next request.
                scrollToken.element = connectionsHolder.element.scrollContext?.earlier
                val later = connectionsHolder.element.scrollContext?.later
                scrollContext.element = later
                uf.currentScrollContext = connectionsHolder.element.scrollContext?.current
                uf.laterScrollContext = later
                val earlier = scrollToken.element
                uf.earlierScrollContext = earlier
                uf.initialEarlierScrollContext = earlier

                if (connectionsHolder.element.connections.isEmpty() && scrollContext.element != null) {
                    // no connections on this page, load the next one
                    continue
                }
                // An empty page with no later context ends with an error and never reaches
                // Success.
                if (connectionsHolder.element.connections.isEmpty()) {
                    uf.showError(
                        ErrorFactory.create(
                            "VXA-7042",
                            false,
                            ErrorSeverity.ERROR
                        )
                    )
                    return
                }
                // Only on the first load: today's searches select the first connection's
                // departure, other days select now.
                if (uf.loadCount == 0) {
                    val isToday =
                        Calendar.getInstance()[Calendar.DAY_OF_YEAR] == uf.departureTime.dayOfYear
                    uf.selectedTime.value =
                        if (isToday) {
                            connectionsHolder.element.connections.first().getSummary().departure.time.toLocalDateTime()
                        } else {
                            LocalDateTime.now()
                        }
                }
                uf.updateState(Reload(29, uf, connectionsHolder))
                uf.viewState.value = ViewState.Success
                return
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uf.showError(ErrorFactory.fromException(e))
        }
    }
}
