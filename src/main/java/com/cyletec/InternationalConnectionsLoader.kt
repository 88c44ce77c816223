package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import kotlinx.coroutines.CancellationException

/**
 * Pages in one direction, chosen by variant, and stores the result on owner, or reports the
 * failure on that direction's error flow.
 */
class InternationalConnectionsLoader(
    private val owner: ConnectionSearchViewModel,
    private val searchTerm: String,
    private val contextRef: ResultRef,
    private val variant: Int,
) {
    private var b2bData: B2BDataDto? = null

    suspend fun load() {
        try {
            val paymentMethodInfo = owner.clock.getB2BData()
            b2bData = paymentMethodInfo?.getB2BData()
            val results = ResultRef()

            var continueLoop = true

            // Resumes from the stored scroll context; the first request passes whatever contextRef
            // already holds.
            var cursor = contextRef.value as String?
            // Keeps paging while a page comes back empty and a further scroll context exists
            while (continueLoop) {
                val metadata = owner.fetchConnection(
                    owner.input, owner.searchTime, owner.passengers, owner.sessionId,
                    b2bData, searchTerm, cursor,
                )
                results.value = metadata.value

                val pageInfo = metadata.value.scrollContext
                // Variant 0 pages forward through nextUrl; any other value pages backward through
                // previousUrl.
                val nextPageUrl = if (variant == 0) pageInfo?.nextUrl else pageInfo?.previousUrl
                if (variant == 0) {
                    owner.label = nextPageUrl
                } else {
                    owner.previousLabel = nextPageUrl
                }
                // Writes the context back so the next load resumes from here; null means no
                // further page that way.
                contextRef.value = nextPageUrl

                // Stops at the first non-empty page or when no context is left, so results hold
                // only the last page fetched.
                continueLoop = metadata.value.connections.isEmpty() && contextRef.value != null
                cursor = contextRef.value as String?
            }

            owner.runGuarded(ConnectionsStored(owner, contextRef, results, variant))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a load error.
            throw e
        } catch (th: Exception) {
            val errors = if (variant == 0) owner.errorFlow else owner.previousErrorFlow
            errors.update(null, ResultFailure(AppError.Companion.fromThrowable(th)))
        }
    }
}
