/*
 * A flow whose collection depends on kind. Kind 18 collects target as a flow into a
 * ContinuationCollector of kind 15 bound to the GuestPurchaseViewModel argument; any other kind
 * throws IllegalArgumentException.
 */
package com.cyletec
import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.flow.FlowCollector

class ResumableDispatch(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Flow<Any?> {
    override suspend fun collect(value: FlowCollector<Any?>) {
        when (kind) {
            // The ContinuationCollector number is separate from this dispatch kind.
            18 -> (target as Flow<Any?>).collect(
                ContinuationCollector(
                    15,
                    value,
                    argument as GuestPurchaseViewModel
                )
            )

            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
