/*
 * Pushes every value from the owner's source data flow into its result; first() returns just one.
 */
package com.cyletec

import kotlinx.coroutines.flow.first

internal class PaymentMethodsFlowCollector(private val owner: PaymentMethodsState) {
	suspend fun collectInto() {
		val data = owner.source.data
		val result = owner.result
		data.collect { result.set(it) }
	}

	suspend fun first() = owner.source.data.first()
}
