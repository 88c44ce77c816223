package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlin.coroutines.Continuation

/**
 * Runs one of seven suspend actions picked by kind, each on target and position; target must have
 * the type that branch casts to, or the cast throws ClassCastException.
 */
class PlaceCleanupTask(
    val target: Any,
    val position: Int,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * The form the Java launch sites use; their continuation is always null and is not kept.
     */
    constructor(target: Any, position: Int, completion: Continuation<*>?, kind: Int) : this(target, position, kind)

    override suspend fun invoke(scope: Any?): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return when (kind) {
            5 -> cleanupTicketCarousel()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    private suspend fun cleanupTicketCarousel(): Any {
        val vm = target as TicketCarouselViewModel
        try {
            val ticket: TicketDto = vm.getTicket(position)
            // Null when the answer lacks its body or gp id (ApiClient has reported it already).
            val result = vm.loadRefundOptions(ticket)
            if (result != null) {
                val refundOptions: RefundOptionsDto = result.body
                val description = result.gpId
                vm.refundDescription.value = description
                vm.refundEvents.send(TicketRefundData(description, position, refundOptions))
            }
        } catch (e: Exception) {
            AppError.DEFAULT_CODE
            vm.errorEvents.send(ErrorFactory.fromThrowable(e))
        }
        return Unit
    }
}
